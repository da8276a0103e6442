package financial.atomic.quantum

/**
 * The common interface for the Quantum flow.
 */
interface QuantumInterface<T> {
  /**
   * Trigger navigation to the provided resource.
   *
   * @param [url] the destination address.
   * @param [headers] key-value pairs of headers to include in the request.
   * @param [timeout] the number of milliseconds to wait for the location change.
   *
   * @return Returns true when the navigation was successful.
   */
  suspend fun goto_(url: String, headers: Map<String, String> = emptyMap(), timeout: Long = 3000): Boolean
}
