// Stand-in for a library type (shrunk filters.FilterCapabilities) that only one R8-merged holder
// constructor names; nothing reads it, so it has no members.
package filters

class FilterCapabilities
