/*
 * Holds the clever_cache settings, namely whether the feature is enabled and a shared-cache
 * clearing timestamp. The settings are built by hand from a JSON config object, and the Gson names
 * let the same two fields serialize under matching keys. The class has value equality over both
 * fields.
 */
package com.vungle.warren;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class CleverCacheConfig {
   /**
    * The same key names are read by hand in parse.
    */
   @SerializedName("clear_shared_cache_timestamp")
   private final long clearSharedCacheTimestamp;
   @SerializedName("enabled")
   private final boolean enabled;

   public CleverCacheConfig(boolean enabled, long clearSharedCacheTimestamp) {
      this.enabled = enabled;
      this.clearSharedCacheTimestamp = clearSharedCacheTimestamp;
   }

   /**
    * Returns null when clever_cache is absent or JSON null, so callers must handle a missing
    * config.
    */
   public static CleverCacheConfig parse(JsonObject json) {
      if (!com.vungle.warren.utility.JsonUtil.hasNonNull("clever_cache", json)) {
         return null;
      } else {
         JsonObject cleverCache = json.getAsJsonObject("clever_cache");
         // The result is -1 when the timestamp key is missing or its number is malformed.
         long timestamp = -1L;

         try {
            if (cleverCache.has("clear_shared_cache_timestamp")) {
               timestamp = cleverCache.get("clear_shared_cache_timestamp").getAsLong();
            }
         } catch (NumberFormatException e) {
            // a malformed timestamp keeps the default of -1
         }

         // enabled unless explicitly set to "false"
         boolean enabled = true;
         JsonElement element;
         if (cleverCache.has("enabled")) {
            element = cleverCache.get("enabled");
            // A non-primitive value such as an object or array leaves enabled at true.
            if (element.isJsonPrimitive()) {
               // The comparison ignores case, so "FALSE" or a JSON false disables the feature,
               // while "no" or "0" leave it enabled.
               if ("false".equalsIgnoreCase(element.getAsString())) {
                  enabled = false;
               } else {
                  enabled = true;
               }
            }
         }

         return new CleverCacheConfig(enabled, timestamp);
      }
   }

   public final long getClearSharedCacheTimestamp() {
      return this.clearSharedCacheTimestamp;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (other == null || CleverCacheConfig.class != other.getClass()) {
         return false;
      } else {
         CleverCacheConfig that = (CleverCacheConfig)other;
         if (this.enabled != that.enabled) {
            return false;
         } else {
            if (this.clearSharedCacheTimestamp != that.clearSharedCacheTimestamp) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.enabled) {
         hash = 1;
      } else {
         hash = 0;
      }

      hash *= 31;
      long timestamp = this.clearSharedCacheTimestamp;
      // Folds the 64-bit timestamp into an int: for -1 the high and low halves cancel to 0, so an
      // enabled config with timestamp -1 hashes to 31.
      return hash + (int)(timestamp ^ timestamp >>> 32);
   }
}
