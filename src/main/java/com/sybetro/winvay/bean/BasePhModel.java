package com.sybetro.winvay.bean;

/**
 * Answer of calls whose data carries nothing the app reads.
 */
public class BasePhModel {
}
