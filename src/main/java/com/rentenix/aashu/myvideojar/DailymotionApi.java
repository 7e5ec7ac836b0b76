/*
 * Searches the public Dailymotion video API for a query and turns the JSON reply into a list of
 * VideoItem objects. searchVideos first rewrites the query, then makes a blocking HTTP GET, reads
 * the whole body into one string and parses its "list" array, so it must run off the main thread.
 * Reading and parsing each stop at their first failure, and any items already added are still
 * returned.
 */
package com.rentenix.aashu.myvideojar;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailymotionApi {
    public List<VideoItem> searchVideos(String query){
        String url="";
        HttpURLConnection connection;
        // Forces both words into the query, so "cats" becomes "latest cats" and then "latest cats
        // videos"; a query that already contains them, in any case, is left as is.
        if(query.toLowerCase().contains("latest")==false) { query ="latest "+ query; }
        if(query.toLowerCase().contains("video")==false) { query = query + " videos"; }
        // The base address can be overridden with the dailymotion.api system property. The same
        // encoded query is sent as both tags and search terms, asking for up to 100 results with
        // only the listed fields.
        url = System.getProperty("dailymotion.api", "https://api.dailymotion.com") + "/videos?fields=description,id,taken_time,thumbnail_180_url,title,url,views_total&tags=" + Uri.encode(query) + "&search=" + Uri.encode(query) + "&limit=100";
        List<VideoItem> list = new ArrayList<>();
        BufferedReader reader=null;
        String response = null;
        try{
            connection =  (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder buffer=new StringBuilder();
            String line;
            // Lines are joined without separators, which keeps the JSON parseable but drops line
            // breaks inside string values.
            while ((line=reader.readLine())!=null){ buffer.append(""+line); }
            response = buffer.toString();
        }catch(Exception e){
        }finally{
            //noinspection EmptyCatchBlock
            try{reader.close();} catch (Exception e){};
        }
        JSONArray vids = null;
        try {
            JSONObject json = new JSONObject(response);
            vids = json.getJSONArray("list");
            int len=vids.length();
            for (int i = 0; i < len; i++) {
                // optString gives an empty string for a missing field, so absent fields become
                // empty text instead of errors. The description is stored through setDuration and
                // the page url through setChannel.
                JSONObject video = vids.getJSONObject(i);
                VideoItem item = new VideoItem();
                item.setDuration(video.optString("description").toString());
                item.setTitle(video.optString("title").toString());
                item.setVideoId(video.optString("id").toString());
                item.setSource("daillymotion");
                item.setThumbnailUrl(video.optString("thumbnail_180_url").toString());
                item.setChannel(video.optString("url").toString());
                list.add(item);
            }
        } catch (JSONException e) {

        }
        return list;
    }
}
