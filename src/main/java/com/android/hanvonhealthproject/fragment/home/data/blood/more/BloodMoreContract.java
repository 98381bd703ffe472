/*
 * Declares the three MVP roles for the blood "more" screen. Model methods take a prepared
 * RequestBody and return an Rx Observable of the BaseResponse wrapper. View methods receive the
 * unwrapped payloads or an error message with a code. Presenter, bound to both through
 * BasePresenter's generics, exposes void methods that start requests, so results reach the screen
 * only through View callbacks.
 */
package com.android.hanvonhealthproject.fragment.home.data.blood.more;

import com.android.hanvonhealthproject.bean.BloodMoreDataBean;
import com.android.hanvonhealthproject.bean.KeshiyinReplayDataBean;
import com.android.hanvonhealthproject.bean.MeasureUserInfoBean;
import com.android.hanvonhealthproject.bean.WriteStatusDataBean;
import com.example.xu_mvp_library.base.BaseModel;
import com.example.xu_mvp_library.base.BasePresenter;
import com.example.xu_mvp_library.base.BaseResponse;
import com.example.xu_mvp_library.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BloodMoreContract {
    /**
     * Every Model method takes a single RequestBody. Its payload type decides which View callback
     * can receive the result.
     */
    interface Model extends BaseModel {
        /**
         * Returns whole BloodMoreDataBean records, while getErrorTimeDataList below returns their
         * nested ListDTO entries directly.
         */
        Observable<BaseResponse<List<BloodMoreDataBean>>> deviceDataList(RequestBody body);

        Observable<BaseResponse<String>> changeOwner(RequestBody body);

        Observable<BaseResponse<String>> setInvalid(RequestBody body);

        Observable<BaseResponse<String>> shareChangeOwner(RequestBody body);

        Observable<BaseResponse<String>> shareSetInvalid(RequestBody body);

        Observable<BaseResponse<List<MeasureUserInfoBean>>> measureList(RequestBody body);

        Observable<BaseResponse<List<BloodMoreDataBean.ListDTO>>> getErrorTimeDataList(RequestBody body);

        Observable<BaseResponse<String>> updateErrorTime(RequestBody body);

        /**
         * The payload is Boolean rather than String, matching View.errorTimeDataHome(Boolean).
         */
        Observable<BaseResponse<Boolean>> errorTimeDataHome(RequestBody body);

        Observable<BaseResponse<String>> bleSoftwareVersion(RequestBody body);

        Observable<BaseResponse<String>> knowHtmlUrl(RequestBody body);

        Observable<BaseResponse<String>> latestDatetime(RequestBody body);


        Observable<BaseResponse<KeshiyinReplayDataBean>> keshiyinReplay(RequestBody body);

        Observable<BaseResponse<WriteStatusDataBean>> getExtraInfo(RequestBody body);

        Observable<BaseResponse<String>> createExtra(RequestBody body);

        Observable<BaseResponse<String>> updateExtra(RequestBody body);

        Observable<BaseResponse<String>> createExtraBatch(RequestBody body);

        Observable<BaseResponse<String>> autoRefreshTip(RequestBody body);

    }

    /**
     * Callbacks mostly share their Model method's name. The exceptions are
     * updateErrorTime→updateSuccess, bleSoftwareVersion→bleSoftwareVersionSuccess and
     * latestDatetime→getLatestDatetime.
     */
    interface View extends BaseView {
        void deviceDataList(List<BloodMoreDataBean> bean);

        void changeOwner(String bean);

        void setInvalid(String bean);

        void shareChangeOwner(String bean);

        void shareSetInvalid(String bean);

        void measureList(List<MeasureUserInfoBean> bean);

        void getErrorTimeDataList(List<BloodMoreDataBean.ListDTO> bean);

        void updateSuccess(String bean);

        void errorTimeDataHome(Boolean bean);

        void bleSoftwareVersionSuccess(String bean);

        void knowHtmlUrl(String bean);

        void getLatestDatetime(String bean);


        void keshiyinReplay(KeshiyinReplayDataBean bean);

        void getExtraInfo(WriteStatusDataBean bean);

        void createExtra(String bean);

        void updateExtra(String bean);

        void createExtraBatch(String bean);

        void autoRefreshTip(String bean);

        /**
         * General failure callback, carrying the message and a numeric code.
         */
        void getError(String message, int code);

        /**
         * A separate failure path for errorTimeDataHome lets the view handle that request's errors
         * apart from getError.
         */
        void errorTimeDataHomeError(String message, int code);
    }

    /**
     * Every method returns void and takes the body to send. Completion is seen only through the
     * View callbacks.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void deviceDataList(RequestBody body);

        public abstract void changeOwner(RequestBody body);

        public abstract void setInvalid(RequestBody body);

        public abstract void shareChangeOwner(RequestBody body);

        public abstract void shareSetInvalid(RequestBody body);

        public abstract void measureList(RequestBody body);

        public abstract void getErrorTimeDataList(RequestBody body);

        public abstract void updateErrorTime(RequestBody body);

        public abstract void errorTimeDataHome(RequestBody body);

        public abstract void bleSoftwareVersion(RequestBody body);

        public abstract void knowHtmlUrl(RequestBody body);

        /**
         * Named getLatestDatetime here and in View, but the Model method is latestDatetime.
         */
        public abstract void getLatestDatetime(RequestBody body);

        public abstract void keshiyinReplay(RequestBody body);

        public abstract void getExtraInfo(RequestBody body);

        public abstract void createExtra(RequestBody body);

        public abstract void updateExtra(RequestBody body);

        public abstract void createExtraBatch(RequestBody body);

        public abstract void autoRefreshTip(RequestBody body);

        /**
         * getNextPage and getFirstPage have no Model method of the same name. Whatever they fetch
         * has to come through one of the Model calls above.
         */
        public abstract void getNextPage(RequestBody body);

        public abstract void getFirstPage(RequestBody body);

    }
}
