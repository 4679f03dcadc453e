/*
 * Wraps a single OSS put. The constructor fixes endpoint, bucket, key and file and builds a client
 * with plain access-key credentials. setResultCallBack then runs the upload and reports one URL or
 * null. The URL is built path-style as endpoint/bucket/key, which matches the client's path-style
 * setting. Each call to setResultCallBack starts a new upload of the same object.
 */
package com.sybetro.winvay.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Uploads one photo to object storage (Aliyun OSS SDK). The upload starts when the result callback
 * is set; the callback gets the object's URL, or null when the upload failed.
 */
public class OssServiceUtil {

    private static final String TAG = "OssServiceUtil";

    private final String endpoint;
    private final String bucketName;
    private final String objectKey;
    private final Uri file;
    private final OSSClient ossClient;

    /**
     * @param endpoint        OSS endpoint, e.g. http://127.0.0.1:8080
     * @param accessKeyId     access key id
     * @param accessKeySecret access key secret
     * @param bucketName      bucket
     * @param objectKey       key of the uploaded object
     * @param file            the photo (content or file Uri)
     */
    public OssServiceUtil(String endpoint, String accessKeyId, String accessKeySecret, String bucketName, String objectKey, Uri file) {
        // Removes one trailing slash so the joined URL has no double slash. For example, "host/"
        // becomes "host" and the result URL is "host/bucket/key".
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.file = file;
        ClientConfiguration conf = new ClientConfiguration();
        // Connections and reads time out after 15 seconds, and a failed request is retried up to 2
        // times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // Path style (PUT endpoint/bucket/key), needed for an endpoint given as an IP address.
        conf.setPathStyleAccessEnable(true);
        // The endpoint host is resolved by normal DNS, not by the SDK's HTTP DNS.
        conf.setHttpDnsEnable(false);
        ossClient = new OSSClient(Utils.getApp(), this.endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
    }

    /**
     * Sets the callback and starts the upload. getPicData runs on a background thread.
     */
    public void setResultCallBack(picResultCallback callback) {
        // A null file reports null right away on the caller's thread, unlike the asynchronous
        // paths below.
        if (file == null) {
            callback.getPicData(null);
            return;
        }
        PutObjectRequest request;
        // File-scheme Uris upload from their path, and any other Uri, such as a content Uri, is
        // read through the Uri constructor.
        if (ContentResolver.SCHEME_FILE.equals(file.getScheme())) {
            request = new PutObjectRequest(bucketName, objectKey, file.getPath());
        } else {
            request = new PutObjectRequest(bucketName, objectKey, file);
        }
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built locally from the constructor values, not taken from the put
                // result.
                callback.getPicData(Collections.singletonList(endpoint + "/" + bucketName + "/" + objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, and each one present is logged. The callback
                // receives null in every failure case.
                if (clientException != null) {
                    Log.e(TAG, "upload failed", clientException);
                }
                if (serviceException != null) {
                    Log.e(TAG, "upload refused: " + serviceException.getRawMessage());
                }
                callback.getPicData(null);
            }
        });
    }

    /**
     * path is a one-element list on success and null on failure.
     */
    public interface picResultCallback {
        void getPicData(List<String> path);
    }
}
