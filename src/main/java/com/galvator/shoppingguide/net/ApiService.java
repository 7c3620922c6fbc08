/*
 * Retrofit interface for the app's API. Each method is a GET to the root path whose query is the
 * whole map given. The method chosen only decides which JSON shape Gson maps the answer to and
 * which Observable type the caller gets, while the route itself comes from the map's r entry.
 */
package com.galvator.shoppingguide.net;

import com.galvator.shoppingguide.model.ApiResponse;
import com.galvator.shoppingguide.model.NormGoodsBean;
import com.galvator.shoppingguide.model.RushBuyRoundBean;
import com.galvator.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galvator.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galvator.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.galvator.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galvator.shoppingguide.page.index.nine.bean.NineHomeBean;
import com.galvator.shoppingguide.page.rank.bean.RankTabBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The app's API. Every request goes to the host's root; its route travels in the parameter r, and
 * the values come already encoded from ApiRequestUtil.
 */
public interface ApiService {
    /**
     * encoded = true tells Retrofit the keys and values are already URL-encoded, so it sends them
     * as given; callers build the map with ApiRequestUtil.
     */
    @GET("/")
    Observable<ResponseCategoryPro> getIndexCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Used by paged lists: the ApiResponse carries total, which GoodsListLoader compares with the
     * number of goods it holds.
     */
    @GET("/")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<RankTabBean>>> getRankTabs(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getDdqRounds(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<DdqNewDataBean>> getDdqGoods(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<Map<String, String>>> getEditorPage(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The answer's data is a map of strings, as with getEditorPage.
     */
    @GET("/")
    Observable<ApiResponse<Map<String, String>>> login(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The favourites' delete; the caller only checks the status.
     */
    @GET("/")
    Observable<ApiResponse<Integer>> deleteCollect(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<NineHomeBean>> getNineHome(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<CategoryLevel1>>> getHomeCategories(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/")
    Observable<ApiResponse<List<String>>> getSearchWords(@QueryMap(encoded = true) Map<String, String> params);
}
