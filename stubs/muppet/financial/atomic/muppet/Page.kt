// Stand-in for the maker's browser-automation library (not fetched): navigates a WebView.
package financial.atomic.muppet

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Page(
  val browser: financial.atomic.muppet.inter.Browser, val webView: WebView
) : financial.atomic.muppet.inter.Page {
  /** Loads [url] with [headers]; true once the WebView finishes that url, false after [timeout] ms. */
  fun goto_(url: String, headers: Map<String, String>, timeout: Long): Deferred<Boolean> {
    val loaded = CompletableDeferred<Boolean>()
    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, finished: String) {
        if (finished == url) loaded.complete(true)
      }
    }
    webView.loadUrl(url, headers)
    val timer = CoroutineScope(Dispatchers.Default).launch {
      delay(timeout)
      loaded.complete(false)
    }
    loaded.invokeOnCompletion { timer.cancel() }
    return loaded
  }
}
