// Stand-in for the maker's browser-automation library (not fetched): the types Quantum hands around.
package financial.atomic.muppet.inter

interface Muppet

interface Browser

interface Page
