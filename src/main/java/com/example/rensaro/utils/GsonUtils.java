/*
 * Lazily builds one shared holder and one static Gson, each created on first use behind a null
 * check that is repeated inside a lock on GsonUtils; getGson hands every caller that same Gson.
 */
package com.example.rensaro.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static GsonUtils instance;
    private static Gson gson;

    public static GsonUtils getInstance(){
        if(instance == null){
            synchronized (GsonUtils.class){
                if(instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        if(gson == null){
            synchronized (GsonUtils.class){
                if(gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
