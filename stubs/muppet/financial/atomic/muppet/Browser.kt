// Stand-in for the maker's browser-automation library (not fetched): a container showing a page.
package financial.atomic.muppet

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class Browser(
  context: Context,
  pageFactory: (financial.atomic.muppet.inter.Browser) -> financial.atomic.muppet.inter.Page
) : financial.atomic.muppet.inter.Browser {
  private val container = FrameLayout(context)

  init {
    // The first page, taken from the page factory when the browser is made.
    container.addView((pageFactory(this) as Page).webView)
  }

  fun view(): ViewGroup = container
}
