/*
 * Stand-in for Huawei Health Kit (com.huawei.hms:health and com.huawei.hmf:tasks are not served),
 * a health-data service: the answer to an authorisation request.
 */
package com.huawei.hms.hihealth.result;

import java.util.Set;

public class HealthKitAuthResult {

    /** The account that granted the scopes. */
    public static class AuthAccount {
        private final Set<String> scopes;

        AuthAccount(Set<String> scopes) {
            this.scopes = scopes;
        }

        public Set<String> getAuthorizedScopes() {
            return scopes;
        }
    }

    private final boolean success;
    private final int errorCode;
    private final AuthAccount account;

    public HealthKitAuthResult(boolean success, int errorCode, Set<String> scopes) {
        this.success = success;
        this.errorCode = errorCode;
        this.account = scopes == null ? null : new AuthAccount(scopes);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public AuthAccount getAuthAccount() {
        return account;
    }
}
