/*
 * Runs the startup splash screen, which decides where the app goes first. It checks a stored
 * privacy-consent flag and, if the flag is not set, shows a privacy dialog that cannot be
 * dismissed. Agreeing stores the flag. After consent, a 1.5 second delay runs requestData, which
 * asks RetrofitManager.appControl for a switch value. A value of "1" starts a background GET of
 * the config endpoint, and showResponse then opens a web page, a forced-update screen or the main
 * screen. Any other value goes straight to the main screen.
 */
package com.template.user.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.template.common.base.BaseActivity;
import com.template.common.net.RetrofitManager;
import com.template.common.utils.SPUtils;
import com.template.user.R;
import com.template.user.dialog.PrivacyDialog;
import com.template.user.utils.ARouterUtil;
import com.template.user.utils.SPKeys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class SplashJavaActivity extends BaseActivity {
    /**
     * Evaluated once when the class loads. When the system property is set, "appconfig" is
     * appended directly to its value, so the value must end with a path separator.
     */
    static String apiUrl_base = System.getProperty("jingyugold.server") == null ? "http://mock-api.com/YOUR_PROJECT_ID.mock/appconfig" : System.getProperty("jingyugold.server") + "appconfig";
    static String apiUrl = apiUrl_base;

    private QMUIEmptyView mQMUIEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        mQMUIEmptyView = findViewById(R.id.mQMUIEmptyView);

        boolean agreePrivacy = SPUtils.INSTANCE.getBoolean(SplashJavaActivity.this, SPKeys.INSTANCE.getPrivacyKey(SplashJavaActivity.this));
        if (agreePrivacy) {
            // The loading indicator is hidden before the delayed request. The same step is
            // repeated in the consent branch below.
            mQMUIEmptyView.setLoadingShowing(false);

            // Posting on the view runs requestData on the main thread after 1500 ms.
            mQMUIEmptyView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            }, 1500);
        } else {
            // Outside touches and the back key are both disabled, so the user can leave this
            // screen only through one of the two listener callbacks.
            new XPopup.Builder(SplashJavaActivity.this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyDialog(SplashJavaActivity.this, new PrivacyDialog.PrivacyListener() {
                        @Override
                        public void onCancel() {
                            // Declining stores nothing, so the dialog appears again on the next
                            // launch.
                            finish();
                        }

                        @Override
                        public void onAgreed() {
                            // Consent is saved before the request, so later launches take the
                            // first branch and skip the dialog.
                            SPUtils.INSTANCE.put(SplashJavaActivity.this, SPKeys.INSTANCE.getPrivacyKey(SplashJavaActivity.this), true);

                            mQMUIEmptyView.setLoadingShowing(false);

                            mQMUIEmptyView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestData();
                                }
                            }, 1500);
                        }
                    }))
                    .show();


        }
    }

    private void requestData() {
        RetrofitManager.INSTANCE.appControl(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Only the exact string "1" triggers the config fetch. Every other value opens the
                // main screen.
                if (s.equals("1")) {
                    new AppConfigTask().execute();

                } else {
                    intentToMainActivity();
                }
                return null;
            }
        });
    }


    /**
     * download runs on a worker thread, and onPostExecute hands the body back on the main thread.
     * The Integer params and progress values are not used.
     */
    public class AppConfigTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            //在doInBackground 方法中进行异步任务的处理.
            return download();
        }

        // 请求配置接口并返回响应内容
        private String download() {
            // If any step fails, the exception is caught and the empty builder is returned as "".
            // showResponse then fails to parse "" as JSON and falls back to the main screen.
            StringBuilder response = new StringBuilder();
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Connecting and reading each time out after 8000 ms. A timeout takes the same
                // empty-result path.
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                InputStream in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                response = new StringBuilder();
                String line;
                // Lines are joined without newlines, which is harmless for a JSON body.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader and the connection are released in finally, whether the read succeeds
                // or fails.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return response.toString();
        }


        @Override
        protected void onProgressUpdate(Integer... values) {


        }

        /**
         * Runs on the main thread, so showResponse can start activities and call finish.
         */
        @Override
        protected void onPostExecute(String result) {
            //执行完doInBackground 方法后的处理逻辑
            showResponse(result);
        }

        @Override
        protected void onCancelled(String result) {

            //当异步任务执行被取消的时候被调用.
        }
    }


    private void showResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            Log.d("xyw", response + "response");
            // Missing keys default to "0", which means neither the web page nor the update screen.
            String isUpdate = "0";
            if (jObject.has("isUpdate")) {
                isUpdate = jObject.getString("isUpdate");
            }

            String isWap = "0";
            if (jObject.has("isWap")) {
                isWap = jObject.getString("isWap");
            }
            // The web-page check comes before the update check. For example,
            // {"isWap":"1","wapUrl":"…","isUpdate":"1"} opens H5Activity, not the update screen.
            // With isWap "1" but no wapUrl, the code moves on to the update check.
            if ("1".equals(isWap) && jObject.has("wapUrl")) {

                Intent intent = new Intent(SplashJavaActivity.this, H5Activity.class);
                intent.putExtra("url", jObject.getString("wapUrl"));
                startActivity(intent);
                finish();
                return;
            }

            if ("1".equals(isUpdate)) {
                Intent intent = new Intent(SplashJavaActivity.this, ForceUpdateActivity.class);
                // The whole raw JSON text is passed on, so ForceUpdateActivity can read its own
                // fields.
                intent.putExtra("result",response);
                startActivity(intent);
                finish();
            } else {
                intentToMainActivity();
            }
        } catch (Exception e) {
            // Any JSON error, including an empty or malformed body, sends the user to the main
            // screen.
            intentToMainActivity();
            e.printStackTrace();
        }
    }

    private void intentToMainActivity() {
        // finish removes the splash screen, so pressing back from the main screen does not return
        // here.
        ARouterUtil.INSTANCE.toMainActivity();
        finish();
    }


}
