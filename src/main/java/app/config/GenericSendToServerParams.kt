/*
 * Bundles an endpoint, a parameter string and an SDK configuration.
 */
package app.config

data class GenericSendToServerParams(
    override val endpoint: String,
    override val params: String,
    override val configuration: SdkConfiguration
) : ClientInfo
