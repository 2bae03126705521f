/*
 * Requests the guitar class list, and the item list of one class, from the content server. Each
 * method posts a form body with a page number through the shared OkhttpManager and parses the JSON
 * reply inside the callback into entity objects. It then hands the list to listener.success. On
 * failure the server message is shown as a toast and also passed to listener.error. The listener
 * receives a List of GuitarEntity or DetailsEntity as a plain Object, so callers cast it.
 */
package com.yc.guitarteaching.http.response;

import com.yc.basis.http.BaseCallbackString;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.HttpBody;
import com.yc.basis.http.OkhttpManager;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.Toaster;
import com.yc.guitarteaching.entity.DetailsEntity;
import com.yc.guitarteaching.entity.GuitarEntity;
import com.yc.guitarteaching.http.Url;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpData {
    public static void jitaClass(String pid , final int pageIndex, final BaseHttpListener listener) {
        HttpBody body = new HttpBody();
        // pid is added only when non-empty; otherwise the key is left out of the body entirely.
        if (!DataUtils.isEmpty(pid)){
            body.add("pid" , pid);
        }
        body.add("page" , pageIndex);
        OkhttpManager.getInstance().post(Url.jitaClass, body.build(), new BaseCallbackString() {

            @Override
            public void success(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Items are expected directly under "data"; org.json's getJSONArray throws
                // JSONException if that key is missing or not an array, which leaves success
                // before the listener is called.
                JSONArray array = object.getJSONArray("data");
                List<GuitarEntity> mData = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    GuitarEntity entity = new GuitarEntity();
                    entity.id = DataUtils.getString(json ,"id");
                    entity.name = DataUtils.getString(json ,"name");
                    // The server's thumb_url becomes photo; url, number and isVip are not filled
                    // here.
                    entity.photo = DataUtils.getString(json ,"thumb_url");
                    mData.add(entity);
                }
                listener.success(mData);
            }

            @Override
            public void failure(String code, String msg) {
                Toaster.toast(msg);
                listener.error(msg);
            }
        });

    }

    public static void jitaList(String class_id , final int pageIndex, final BaseHttpListener listener) {
        HttpBody body = new HttpBody();
        body.add("class_id" , class_id);
        body.add("page" , pageIndex);
        OkhttpManager.getInstance().post(Url.jitaList, body.build(), new BaseCallbackString() {

            @Override
            public void success(String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Unlike jitaClass, items sit one level deeper, under info.data.
                JSONObject info = object.getJSONObject("info");
                JSONArray array = info.getJSONArray("data");
                List<DetailsEntity> mData = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    DetailsEntity entity = new DetailsEntity();
                    // id and status are read as ints; type, pid, desc and the rest keep their
                    // defaults, so getTypeState on these entities returns 2.
                    entity.id = DataUtils.getInt(json ,"id");
                    entity.name = DataUtils.getString(json ,"title");
                    entity.url = DataUtils.getString(json ,"url");
                    entity.photo = DataUtils.getString(json ,"thumb_url");
                    entity.status = DataUtils.getInt(json ,"status");
                    mData.add(entity);
                }
                listener.success(mData);
            }

            @Override
            public void failure(String code, String msg) {
                Toaster.toast(msg);
                listener.error(msg);
            }
        });

    }



}
