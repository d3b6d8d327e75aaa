// Stand-in for Tencent COS com.tencent.cos.xml.transfer.COSXMLUploadTask: copies the source file to
// java.io.tmpdir/cos/<bucket>/<key> on a worker thread, reporting progress per chunk and then a result
// (httpCode 200, accessUrl = file URL of the copy) or a CosXmlClientException (missing file, no
// credentials from the service's provider, I/O error, cancel); an outcome that comes before the result
// listener is set is kept and handed to the listener when it is set.
package com.tencent.cos.xml.transfer;

import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

public class COSXMLUploadTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile boolean cancelled;
    private Consumer<CosXmlResultListener> outcome;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
        deliver();
    }

    private synchronized void finish(Consumer<CosXmlResultListener> outcome) {
        this.outcome = outcome;
        deliver();
    }

    private void deliver() {
        if (outcome != null && resultListener != null) {
            outcome.accept(resultListener);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        try {
            if (TextUtils.isEmpty(request.getBucket()) || TextUtils.isEmpty(request.getCosPath())) {
                throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "bucket and key must not be empty", null);
            }
            File source = srcPath == null ? null : new File(srcPath);
            if (source == null || !source.isFile()) {
                throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "upload file does not exist: " + srcPath, null);
            }
            File target = service.getObjectFile(request.getBucket(), request.getCosPath());
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new CosXmlClientException(CosXmlClientException.IO_ERROR, "cannot create " + dir, null);
            }
            long total = source.length();
            long done = 0;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new CosXmlClientException(CosXmlClientException.USER_CANCELLED, "upload cancelled", null);
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            } catch (IOException e) {
                throw new CosXmlClientException(CosXmlClientException.IO_ERROR, e.getMessage(), e);
            }
            if (cancelled) {
                target.delete();
                throw new CosXmlClientException(CosXmlClientException.USER_CANCELLED, "upload cancelled", null);
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = 200;
            result.accessUrl = target.toURI().toString();
            finish(listener -> listener.onSuccess(request, result));
        } catch (CosXmlClientException e) {
            finish(listener -> listener.onFail(request, e, null));
        }
    }
}
