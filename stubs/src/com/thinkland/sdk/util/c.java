// Stand-in for the SMS code service's answer callback: a(status, message, info), status 0 on success.
package com.thinkland.sdk.util;

public interface c {
    void a(int status, String message, String info);
}
