package financial.atomic.quantum

import financial.atomic.muppet.Muppet
import financial.atomic.muppet.Page

/**
 * The common Quantum interface binding.
 */
abstract class QuantumCommon<T>: QuantumInterface<T> {
  /**
   * The active muppet instance. Null until [initialize] has run.
   */
  var muppet: Muppet? = null

  /**
   * The active page instance. Null until [initialize] has run.
   */
  var page: Page? = null

  internal companion object {
    /**
     * Ask the page to navigate to the provided url.
     *
     * @param [common] the quantum instance.
     * @param [url] the destination url
     * @param [headers] key-value pairs of headers to include in the request.
     * @param [timeout] the number of milliseconds to wait for the location change.
     *
     * @return returns true upon successful navigation.
     */
    private suspend fun performGoto(common: QuantumCommon<*>, url: String, headers: Map<String, String>, timeout: Long): Boolean {
      // A null page yields false rather than throwing.
      return common.page?.goto_(url, headers, timeout)?.await() ?: false
    }
  }

  /**
   * Defaults come from QuantumInterface, so an omitted timeout is 3000 ms and omitted headers are
   * empty.
   */
  override suspend fun goto_(
    url: String, headers: Map<String, String>, timeout: Long
  ): Boolean {
    return performGoto(this, url, headers, timeout)
  }
}
