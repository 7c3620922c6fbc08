/*
 * Stand-in for AdvancedWebView. loadUrl fetches the page itself on a background thread and shows
 * it with loadDataWithBaseURL; progress goes to the WebChromeClient and started, finished or error
 * to the Listener, all on the main thread, until onDestroy.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdvancedWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private WebChromeClient chromeClient;
    private String lastUrl;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        super.setWebChromeClient(client);
    }

    // After this the page and its progress call back no more.
    public void onDestroy() {
        listener = null;
        chromeClient = null;
        destroy();
    }

    // The last URL asked for, also while it loads or after it failed.
    @Override
    public String getUrl() {
        return lastUrl;
    }

    @Override
    public void reload() {
        if (lastUrl != null) {
            loadUrl(lastUrl);
        }
    }

    /**
     * Unlike the library, which lets the WebView load the URL, this stub fetches it by GET on a
     * new thread and shows the body as UTF-8 HTML whatever its type.
     */
    @Override
    public void loadUrl(final String url) {
        lastUrl = url;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageStarted(url, null);
                }
                progress(10);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url);
            }
        }).start();
    }

    private void fetch(final String url) {
        int code = -1;
        String message;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                code = conn.getResponseCode();
                message = conn.getResponseMessage();
                // A status of 400 or more shows no page and calls onPageError with that status,
                // and an IOException calls it with -1; the library reports WebView load errors
                // there instead.
                if (code < 400) {
                    final String body = read(conn.getInputStream());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadDataWithBaseURL(url, body, "text/html", "utf-8", url);
                            progress(100);
                            if (listener != null) {
                                listener.onPageFinished(url);
                            }
                        }
                    });
                    return;
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            code = -1;
            message = e.toString();
        }
        final int errorCode = code;
        final String description = message;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageError(errorCode, description, url);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    private void progress(int percent) {
        if (chromeClient != null) {
            chromeClient.onProgressChanged(this, percent);
        }
    }
}
