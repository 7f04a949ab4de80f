// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served):
// callers ask it for the address to play a video URL from; this one caches nothing and returns the
// URL itself, so the video plays straight from the network.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
