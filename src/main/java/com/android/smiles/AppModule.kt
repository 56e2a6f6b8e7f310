package com.android.smiles

/**
 * The module that hands the API client its base URL.
 */
class AppModule(@JvmField val baseUrl: String)
