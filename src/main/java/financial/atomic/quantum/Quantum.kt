package financial.atomic.quantum

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import financial.atomic.muppet.inter.Browser
import financial.atomic.muppet.inter.Muppet
import financial.atomic.muppet.inter.Page
import app.model.SessionClient

/**
 * The Quantum (Android) interface module binding.
 */
class Quantum(val context: Context, val debug: Boolean = false): QuantumCommon<WebView>() {
  /**
   * Create a new muppet for the quantum flow.
   *
   * @param [token] the session token.
   * @param [webView] the view to bind the page to. This element is taken over to
   * manage the UI.
   * @param [view] the root view to bind the browser to.
   * @param [apiUrl] the api root url.
   * @param [pageFactory] an optional override that can provide a custom page (for testing).
   */
  suspend fun initialize(
    token: String,
    webView: WebView,
    view: ViewGroup,
    apiUrl: String = "https://api.service.example",
    pageFactory: () -> WebView = { createWebView(this) }
  ) {
    // Setup muppet and page.
    muppet = financial.atomic.muppet.Muppet(context, "quantum", debug).also {
      // The also block assigns page before muppet itself is assigned, so both are set before the
      // session starts.
      page = financial.atomic.muppet.Page(it.launch(), webView)
    }

    // If starting the session throws, muppet and page stay assigned and the browser is never
    // injected.
    SessionClient(apiUrl).startSession(token, context)

    // Initialize browser.
    muppet!!.inject(page!!) { createBrowser(this, view, pageFactory, it) }
  }

  companion object {
    /**
     * Creates a browser bound to the provided view.
     *
     * @param [quantum] the quantum instance providing the context.
     * @param [view] the view to bind the browser to.
     * @param [pageFactory] an override that can provide a custom page. This is primarily useful
     * for testing.
     * @param [muppet] the muppet instance.
     */
    private fun createBrowser(quantum: Quantum, view: ViewGroup, pageFactory: () -> WebView, muppet: Muppet): Browser {
      // The browser calls this factory whenever it needs a page, so each page wraps a WebView from
      // pageFactory.
      val browser = financial.atomic.muppet.Browser(quantum.context) { b -> createPage(pageFactory, b) }
      // The browser's view is attached to the root view before it is returned, so the caller
      // receives an already displayed browser.
      view.addView(browser.view())
      return browser
    }

    /**
     * Create a page from the view factory.
     *
     * @param [pageFactory] an optional override that can provide a custom page (for testing).
     * @param [browser] the browser the page will be attached to.
     */
    private fun createPage(pageFactory: () -> WebView, browser: Browser): Page {
      // pageFactory runs on every call, so the default factory gives each page a fresh WebView.
      return financial.atomic.muppet.Page(browser, pageFactory())
    }

    /**
     * Creates a default web view
     */
    private fun createWebView(quantum: Quantum): WebView {
      return WebView(quantum.context)
    }
  }

}
