package com.galvator.shoppingguide.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API service for a host. The system property api.base.url, when set, names the host
 * instead (it points the app at a server on this machine).
 */
public class ApiServiceFactory {
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ObservableCallAdapterFactory())
                .build()
                .create(ApiService.class);
    }

    /**
     * The host the app talks to: api.base.url when set, else baseUrl.
     */
    public static String host(String baseUrl) {
        return System.getProperty("api.base.url", baseUrl);
    }

    /**
     * Turns each call into a d.e that runs the request when subscribed to and fails on an HTTP
     * error.
     */
    static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d.e.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d.e<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public d.e<Object> adapt(final Call<Object> call) {
                    return new d.e<>(rx.Observable.fromCallable(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            Response<Object> response = call.clone().execute();
                            if (!response.isSuccessful()) {
                                throw new HttpException(response);
                            }
                            return response.body();
                        }
                    }));
                }
            };
        }
    }
}
