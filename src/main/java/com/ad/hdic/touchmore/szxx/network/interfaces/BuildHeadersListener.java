/*
 * Supplies the header map added to each outgoing request. A null map, or entries with null keys or
 * values, are skipped by the header interceptor.
 */
package com.ad.hdic.touchmore.szxx.network.interfaces;

import java.util.Map;

/**
 * 请求头构建，每次请求时调用
 */
public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
