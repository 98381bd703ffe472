/*
 * Stand-in for Umeng's one-click (carrier) sign-in SDK, which no registry serves: the listener
 * that receives its JSON answers.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
