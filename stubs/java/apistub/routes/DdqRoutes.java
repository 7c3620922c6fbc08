/*
 * Part of the stand-in for the app's API server: the rounds of 咚咚抢 and each round's goods, from
 * the rounds data (the round flagged "current" is on) and the goods data.
 */
package apistub.routes;

import apistub.ApiError;
import apistub.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DdqRoutes {

    public static void register(Map<String, Route> routes) {
        // Rounds before the current one have started, those after it are still to come.
        routes.put("ddq/rounds", req -> {
            JsonArray rounds = new JsonArray();
            String state = "已开抢";
            for (JsonElement element : req.data().get("ddq").getAsJsonArray()) {
                JsonObject round = element.getAsJsonObject();
                int current = round.has("current") ? round.get("current").getAsInt() : 0;
                JsonObject item = new JsonObject();
                item.add("id", round.get("id"));
                item.add("round_show", round.get("round_show"));
                item.addProperty("state", current == 1 ? "抢购中" : state);
                item.addProperty("is_current", current);
                rounds.add(item);
                if (current == 1) {
                    state = "即将开始";
                }
            }
            return rounds;
        });
        // The goods of the round named by "round".
        routes.put("ddq/goods", req -> {
            int id = req.intParam("round", 0);
            for (JsonElement element : req.data().get("ddq").getAsJsonArray()) {
                JsonObject round = element.getAsJsonObject();
                if (round.get("id").getAsInt() != id) {
                    continue;
                }
                JsonArray ids = round.get("goods").getAsJsonArray();
                JsonArray list = new JsonArray();
                for (JsonElement goods : req.data().get("goods").getAsJsonArray()) {
                    if (ids.contains(goods.getAsJsonObject().get("id"))) {
                        JsonObject item = goods.getAsJsonObject().deepCopy();
                        item.add("image", item.get("pic"));
                        list.add(item);
                    }
                }
                // A DdqNewDataBean; the app reads its list.
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
            throw new ApiError(3, "unknown round");
        });
    }
}
