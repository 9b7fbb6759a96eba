/*
 * Sends three requests that fail in different ways and checks that each gives exactly one
 * unsuccessful answer, with a message, on the main thread.
 */
package com.free.vpn.ad.net;

import android.os.Looper;

import com.free.vpn.LoopbackTest;
import com.free.vpn.common.bean.CloudConfigResponse;
import com.free.vpn.core.callback.ApiResponse;
import com.free.vpn.core.callback.ResponseCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class HttpClientTest extends LoopbackTest {

    @Test
    public void everyFailureAnswersOnceOnTheMainThread() throws Exception {
        // ConfigServer serves this as the data of a code-0 body, so the failure comes from Gson,
        // not from the status.
        server.configs.put("broken", "{not json");
        List<ApiResponse<CloudConfigResponse>> answers = new ArrayList<>();
        // A config the server has not got, an unparseable one, and a connection to port 1.
        for (String url : new String[]{server.url() + "/config/missing", server.url() + "/config/broken", "http://localhost:1/config/app"}) {
            HttpClient.getInstance(RuntimeEnvironment.getApplication()).request(url, new HashMap<>(), new ResponseCallback<CloudConfigResponse>() {
                @Override
                public void onResponse(ApiResponse<CloudConfigResponse> response) {
                    assertSame(Looper.getMainLooper(), Looper.myLooper());
                    answers.add(response);
                }
            });
        }
        await(() -> answers.size() >= 3);
        // Waits a little longer and idles again, so a second answer to any request would show up
        // as a count above three.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, answers.size());
        for (ApiResponse<CloudConfigResponse> answer : answers) {
            assertFalse(answer.isSuccess());
            assertNotNull(answer.getMessage());
        }
    }
}
