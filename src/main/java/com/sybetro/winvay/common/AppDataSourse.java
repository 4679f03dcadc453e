/*
 * Supplies fixed option lists used to fill choice lists and a menu. Each static method builds a
 * new ArrayList on every call, so a caller can change its copy without affecting later calls. Only
 * getMine reads text from resources and so needs a Context. The other methods return literal
 * strings, or DictionaryModel.ListDOX items, in the order they are added.
 */
package com.sybetro.winvay.common;

import android.content.Context;

import com.sybetro.winvay.R;
import com.sybetro.winvay.bean.DictionaryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置数据集合
 */

public class AppDataSourse {
    /**
     * 获取 Mineitems
     */
    public static List<String> getMine(Context context) {
        // Six entries are read from string resources, so their text follows the device locale. The
        // index of each entry is fixed by this add order.
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.a29));
        list.add(context.getResources().getString(R.string.a30));
        list.add(context.getResources().getString(R.string.a31));
        list.add(context.getResources().getString(R.string.a190));
        list.add(context.getResources().getString(R.string.a33));
        list.add(context.getResources().getString(R.string.a35));
        return list;
    }

    /**
     * 获取 gender
     */
    public static List<DictionaryModel.ListDOX> getGender() {
        List<DictionaryModel.ListDOX> list = new ArrayList<>();
        // Both items pass an empty first argument and the same text twice; that text matches the
        // default gender PesContext uses when nothing is stored.
        list.add(new DictionaryModel.ListDOX("","Nam", "Nam"));
        list.add(new DictionaryModel.ListDOX("","Nữ", "Nữ"));
        return list;
    }

    /**
     * 获取 婚姻状态
     */
    public static List<String> getMarriage() {
        List<String> list = new ArrayList<>();
        // Unlike the other lists here, these values are uppercase codes rather than readable
        // labels.
        list.add("NOT_MARRY");
        list.add("MARRY");
        list.add("HAS_CHILD");
        return list;
    }

    /**
     * 获取教育程度信息
     */
    public static List<String> getEducation() {
        List<String> list = new ArrayList<>();
        list.add("SSLC/10th");
        list.add("Secondary");
        list.add("Graduate");
        list.add("Postgraduate");
        return list;
    }

    /**
     * 获取 工作时长
     */
    public static List<String> getWorkingYears() {
        List<String> list = new ArrayList<>();
        list.add("less than 1 year");
        list.add("1-3 years");
        list.add("3-10 years");
        list.add("more than 10 years");
        return list;
    }

    /**
     * 获取 月收入
     */
    public static List<String> getSalary() {
        List<String> list = new ArrayList<>();
        // Lower bounds are exclusive and upper bounds inclusive. So an income of exactly 120000
        // falls in the first entry and 120001 in the second; 60000 or less matches no entry.
        list.add("60000 < Monthly income <= 120000");
        list.add("120000 < Monthly income <=220000");
        list.add("220000 < Monthly income <= 360000");
        list.add("360000 < Monthly income <= 450000");
        list.add("450000 < Monthly income <= 600000");
        list.add("Monthly income > 600000");
        return list;
    }

    /**
     * 获取 社会状态
     */
    public static List<String> getSocialStatus() {
        // Nine status options are returned in this order.
        List<String> list = new ArrayList<>();
        list.add("Attorney/Lawyer/Notary");
        list.add("Self-employed");
        list.add("Government Employee");
        list.add("Factory Worker");
        list.add("Pensioner/Retired");
        list.add("Housewife");
        list.add("Unemployed");
        list.add("Student");
        list.add("Manager/Professional/Specialist");
        return list;
    }

    /**
     * 获取 工作類別
     */
    public static List<String> getJobCategory() {
        List<String> list = new ArrayList<>();
        list.add("Financial Services/Banking");
        list.add("Tourism/Culture and Sports Services");
        list.add("Restaurant/Hospitality");
        list.add("IT/Communications");
        list.add("Retail/Wholesale/Trade");
        list.add("Transportation/Logistics");
        list.add("Government/Community");
        list.add("Advertising/Media");
        list.add("Medical/Pharmaceuticals");
        list.add("Education/Training Services");
        list.add("Energy/Water Supply/Electricity/Gas");
        list.add("Lottery Industry");
        list.add("Real Estate/Construction");
        list.add("Manufacturing");
        list.add("Agriculture/Fishing");
        // The catch-all entry comes last, at index 15 of the sixteen entries.
        list.add("others");
        return list;
    }

}
