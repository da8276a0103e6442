// Stand-in for the maker's browser-automation library (not fetched): launches browsers.
package financial.atomic.muppet

import android.content.Context
import android.webkit.WebView

class Muppet(
  private val context: Context, name: String, debug: Boolean
) : financial.atomic.muppet.inter.Muppet {
  /** A browser with a blank page of its own, for the muppet's page to belong to. */
  fun launch(): financial.atomic.muppet.inter.Browser = Browser(context) { Page(it, WebView(context)) }

  /** Makes the browser that shows the flow for [page] through [factory]. */
  fun inject(
    page: Page,
    factory: (financial.atomic.muppet.inter.Muppet) -> financial.atomic.muppet.inter.Browser
  ): financial.atomic.muppet.inter.Browser = factory(this)
}
