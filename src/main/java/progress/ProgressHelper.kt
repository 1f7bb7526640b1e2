/*
 * Static factories that wrap an OkHttp request or response body so that the bytes moving through
 * it are reported to the given listener.
 */
package progress

import okhttp3.RequestBody
import okhttp3.ResponseBody

class ProgressHelper {
    companion object {
        fun wrapResponseBody(body: ResponseBody, listener: ProgressListener) = ProgressResponseBody(body, listener)

        fun wrapRequestBody(body: RequestBody, listener: ProgressListener) = ProgressRequestBody(body, listener)
    }
}
