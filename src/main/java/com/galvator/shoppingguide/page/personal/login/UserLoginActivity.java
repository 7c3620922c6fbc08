/*
 * Signs the user in with a name only. A click sends the name with route user/login, and the
 * main-thread callback either stores the returned token and closes the screen or shows a toast and
 * stays. BaseActivity's hooks set the layout, find the name field and then register the activity
 * as the button's listener, in that order.
 */
package com.galvator.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app501499.R;
import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.ui.activity.base.BaseActivity;
import com.galvator.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sign-in: the user name goes to the server, whose token LoginUtil keeps; then the screen closes.
 * A refusal (such as an empty name) shows the server's tip and the screen stays.
 */
public class UserLoginActivity extends BaseActivity {
    /**
     * Found in initViews and read on each click, so the latest text is the one sent.
     */
    private EditText nameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        nameEdit = (EditText) findViewById(R.id.login_name);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // The activity itself is the listener, so the onClick below handles this button.
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        // The route and the typed name are both encoded before buildRequestParams builds the
        // query.
        map.put("r", ApiRequestUtil.encodeValue("user/login"));
        map.put("name", ApiRequestUtil.encodeValue(nameEdit.getText().toString()));
        ApiServiceFactory.create("http://mapi.catalog.example/").login(ApiRequestUtil.buildRequestParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<Map<String, String>>>() {
            @Override
            public void call(ApiResponse<Map<String, String>> response) {
                // Any nonzero status is a refusal: the server's message is shown and the stored
                // token is left as it was.
                if (response.getStatus() != 0) {
                    Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token is read from the data map under the key token, and it is saved before
                // finish closes the screen.
                LoginUtil.saveToken(UserLoginActivity.this, response.getData().get("token"));
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Transport failures show a fixed string instead of a server message.
                Toast.makeText(UserLoginActivity.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
