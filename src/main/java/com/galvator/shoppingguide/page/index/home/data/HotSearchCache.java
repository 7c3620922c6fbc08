/*
 * Holds the hot search words in one static list that load replaces whole with the API's list when
 * the answer has status 0. The optional done callback then runs on the main thread.
 */
package com.galvator.shoppingguide.page.index.home.data;

import android.content.Context;

import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.net.ApiRequestUtil;
import com.galvator.shoppingguide.net.ApiServiceFactory;
import com.galvator.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The hot search words, shared by the pages that show a search bar; load fills them from the API
 * and then runs done, if given, on the main thread.
 */
public class HotSearchCache {
    /**
     * Starts empty, so anyone reading it before the first answer sees no words; being public and
     * static, it is shared by every caller.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    public static void load(Context context, final Runnable done) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("r", ApiRequestUtil.encodeValue("search/hot-words"));
        ApiServiceFactory.create("http://mapi.catalog.example/").getHotWords(ApiRequestUtil.buildRequestParams(queryParams, context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                if (response.getStatus() == 0) {
                    // A status other than 0 leaves the earlier list in place.
                    hotSearchList = response.getData();
                }
                // done runs after any answer, even one with a failed status, but not when the
                // request throws.
                if (done != null) {
                    done.run();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("HotSearchCache-load-->" + throwable);
            }
        });
    }
}
