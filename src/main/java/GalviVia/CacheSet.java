/*
 * Groups one response store and four cache stores as public fields, so callers can reach each pool
 * directly and empty every pool with one clearAll call.
 */
package GalviVia;

class CacheSet {

  public ResponseStore session = new ResponseStore();
  public CacheStore requestCache = new CacheStore();
  public CacheStore pageCache = new CacheStore();
  public CacheStore responseCache = new CacheStore();
  public CacheStore fragmentCache = new CacheStore();


  /**
   * Clear all the cache pools
   */

  public void clearAll() {
    this.session.clear();
    this.requestCache.clear();
    this.pageCache.clear();
    this.responseCache.clear();
    this.fragmentCache.clear();
  }
}
