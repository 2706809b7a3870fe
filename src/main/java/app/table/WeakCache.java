/*
 * Wraps a WeakHashMap whose entries drop once their keys lose strong references.
 */
package app.table;

import java.util.Map;
import java.util.WeakHashMap;

class WeakCache {
   private WeakHashMap cache = new WeakHashMap();

   private WeakCache() {
   }

   public Map getCache() {
      return this.cache;
   }

   /**
    * Returns the same live map as getCache rather than a copy.
    */
   static WeakHashMap getCacheOf(WeakCache weakCache) {
      return weakCache.cache;
   }

   // Lets the owning class create an instance.
   WeakCache(CacheOwner owner) {
      this();
   }
}
