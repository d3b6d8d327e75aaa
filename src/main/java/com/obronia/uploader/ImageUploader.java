/*
 * Supplies the pieces an Uploader needs for image and video uploads to Tencent Cloud COS.
 * UploadHandlerImpl fetches an upload token from MwResourceRepository and wraps it as TokenModel,
 * and Worker's one constant creates a new QcWorker. QcWorker's updateConfig parses the token
 * string as JSON credentials, builds a TransferManager and then starts uploading through
 * doUploadImage; upload fails straight away if that has not happened. Each upload reports byte
 * progress, and on success stores the public URL on the matching ImageModel, in the Utils remote
 * store and in mFinished before checkUploaded runs.
 */
package com.obronia.uploader;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.resource.UploadTokenParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.UploadTokenModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface ImageUploader extends Uploader {

    /**
     * 获取上传凭证
     */
    abstract class UploadHandlerImpl implements IUploadHandler<TokenModel> {

        /**
         * singleOrError makes the token stream fail if it emits nothing or more than one item; the
         * observer is returned so the caller can dispose of the request.
         */
        @Override
        public Disposable loadConfig(DisposableSingleObserver<TokenModel> observer) {
            MwResourceRepository mwResourceRepository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance());
            return mwResourceRepository.getUploadToken(getTokenParams()).map(TokenModel::new).singleOrError().subscribeWith(observer);
        }

        /**
         * Subclasses supply the request parameters each time a token is loaded.
         */
        protected abstract UploadTokenParams getTokenParams();
    }

    /**
     * 创建IWorker
     */
    enum Worker {

        /**
         * Each create call returns a fresh QcWorker, so no transfer state is shared between
         * workers.
         */
        QCloud("2") {
            @Override
            public IWorker<TokenModel, String> create() {
                return new QcWorker();
            }
        };
        public final String type;

        Worker(String type) {
            this.type = type;
        }

        public abstract IWorker<TokenModel, String> create();
    }

    enum Type {

        Image("1"),
        Video("2");

        public final String val;

        Type(String type) {
            this.val = type;
        }
    }

    /**
     * 统一响应数据
     */
    class TokenModel extends UploadTokenModel implements IConfig {

        /**
         * Copies the seven response fields that the IConfig accessors and the upload code read;
         * any other response fields are not carried over.
         */
        public TokenModel(UploadTokenModel resp) {
            this.token = resp.token;
            this.tokenExpires = resp.tokenExpires;
            this.prefix = resp.prefix;
            this.sizeMin = resp.sizeMin;
            this.sizeLimit = resp.sizeLimit;
            this.domain = resp.domain;
            this.fileExts = resp.fileExts;
        }

        @Override
        public String token() {
            return token;
        }

        @Override
        public String domain() {
            return domain;
        }

        @Override
        public String prefix() {
            return prefix;
        }
    }

    /***************************************************
     *
     *                  腾讯云
     *
     */
    class QcWorker extends BWorker<TokenModel, String> {

        /**
         * Set by updateConfig from the JSON in mConfig.token(); hasTxToken decides whether it is
         * usable.
         */
        private TxTokenModel txToken;
        /**
         * Stays null until updateConfig finds a usable token; upload checks it before anything
         * else.
         */
        private TransferManager mUpMgr;

        @Override
        public void init(IUploadHandler<TokenModel> iUploadHandler, IUploadCallback<String> iUploadCallback, boolean isVideo) {
            super.init(iUploadHandler, iUploadCallback, isVideo);
        }

        public boolean hasTxToken() {
            return txToken != null && !txToken.isEmpty();
        }

        @Override
        public void stop() {
            doStop();
        }

        @Override
        public void updateConfig() {
            // A token that yields no object, or one without credentials, region or bucket, leads
            // to doFailed instead of an upload.
            txToken = JSON.parseObject(mConfig.token(), TxTokenModel.class);
            //腾讯云的设置
            if (hasTxToken()) {
                CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(txToken.region)
                        .isHttps(true).builder();
                // The application context avoids holding on to a shorter-lived context;
                // credentials come only from the parsed token.
                CosXmlSimpleService cosXmlService = new CosXmlSimpleService(iUploadHandler.context()
                        .getApplicationContext(), serviceConfig, new MwSessionCredentialProvider(txToken));
                mUpMgr = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
                // Uploading starts only after mUpMgr is assigned, since upload depends on it.
                doUploadImage();
            } else {
                doFailed(new Throwable("未初始化tencent云!"));
            }
        }

        @Override
        public void upload(final ImageModel orgImage) {

            if (mUpMgr == null) {
                doFailed(new Throwable("未初始化tencent云!"));
                return;
            }

            //腾讯云的设置
            if (hasTxToken()) {

                Uploader.println("Qc开始:" + 1);

                // Files go into the token's bucket under each image's remoteKey, read from the
                // path of getUpload().
                final COSXMLUploadTask cosxmlUploadTask = mUpMgr.upload(txToken.bucket, orgImage.remoteKey, orgImage.getUpload().getAbsolutePath(), null);
                cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                    @Override
                    public void onProgress(long complete, long target) {

                        // Cancellation is only noticed on a progress event, so a task that reports
                        // no further progress keeps running.
                        if (mIsCancelled) {
                            cosxmlUploadTask.cancel();
                        }

                        Log.i("ImageUploader", complete + " / " + target);

                        // Progress is a fraction: 512 of 2048 bytes gives 0.25, stored on the
                        // image before computeProgress is called.
                        orgImage.uploadProgress = (double) complete / (double) target;
                        computeProgress(orgImage);
                    }
                });
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {

                        COSXMLUploadTask.COSXMLUploadTaskResult cosResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        // Returns without checkUploaded when the context or the worker's state is
                        // gone.
                        if (iUploadHandler.context() == null || mConfig == null || mFinished == null || mFailed == null || mImgMaps == null) {
                            return;
                        }
                        // Only HTTP 200 counts as uploaded; any other code goes to mFailed.
                        if (result.httpCode == 200) {
                            // Images get an auto-orient processing query and videos do not; with
                            // domain "d" and key "a.jpg" the image URL is
                            // "d/a.jpg?imageMogr2/auto-orient".
                            String remote = mConfig.domain() + "/" + orgImage.remoteKey + (orgImage.isVideo ? "" : "?imageMogr2/auto-orient");
                            Uploader.println("#Qc上传成功: remote = " + remote);

                            // The map is keyed by remoteKey; with no entry nothing is recorded and
                            // the key is not added to mFinished.
                            ImageModel image = mImgMaps.get(orgImage.remoteKey);
                            if (image != null) {
                                image.remoteUrl = remote;
                                Utils.putRemote(Utils.key(image.localFile), remote);
                                
                                mFinished.add(orgImage.remoteKey);
                                Uploader.println("#Qc上传成功:" + image.localFile.getAbsolutePath() + ">" + image.remoteUrl);
                            }
                        } else {
                            Uploader.println("Qc上传失败:" + orgImage.remoteKey);
                            mFailed.add(result.accessUrl);
                        }
                        // Runs after both the success and the failure branch, so the batch is
                        // checked each time a result arrives.
                        checkUploaded();
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // This path reports to the callback directly and neither updates mFailed
                        // nor calls checkUploaded.
                        iUploadCallback.onFail(new Throwable("Qc异常失败"));
                        Uploader.println("Qc异常失败");
                        if (clientException != null) {
                            clientException.printStackTrace();
                        } else {
                            serviceException.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Maps the parsed token JSON; the annotations give the exact key names, including the
         * capitalised ones.
         */
        static class TxTokenModel {

            @JSONField(name = "region")
            public String region;

            @JSONField(name = "bucket")
            public String bucket;

            @JSONField(name = "ExpiredTime")
            public int expiredTime;

            @JSONField(name = "StartTime")
            public int startTime;

            @JSONField(name = "Expiration")
            public String expiration;

            @JSONField(name = "RequestId")
            public String requestId;

            @JSONField(name = "Credentials")
            public CredentialsModel credentials;

            public static class CredentialsModel {

                @JSONField(name = "TmpSecretId")
                public String tmpSecretId;

                @JSONField(name = "TmpSecretKey")
                public String tmpSecretKey;

                @JSONField(name = "Token")
                public String token;
            }

            /**
             * Only the presence of credentials is checked, not the secret id, key or token inside
             * it.
             */
            public boolean isEmpty() {
                return credentials == null || TextUtils.isEmpty(this.region) || TextUtils.isEmpty(this.bucket);
            }
        }

        /**
         * Returns the credentials built from one token each time the SDK asks for new ones; a
         * later token needs a new provider, which updateConfig creates.
         */
        static class MwSessionCredentialProvider extends BasicLifecycleCredentialProvider {

            protected SessionQCloudCredentials credentials;

            public MwSessionCredentialProvider(TxTokenModel tokenModel) {
                // A null token model leaves credentials null; updateConfig only builds this
                // provider after hasTxToken passes.
                if (tokenModel != null) {
                    credentials = new SessionQCloudCredentials(tokenModel.credentials.tmpSecretId, tokenModel.credentials.tmpSecretKey, tokenModel.credentials.token, tokenModel.startTime, tokenModel.expiredTime);
                }
            }

            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() {
                return credentials;
            }
        }


    }


}
