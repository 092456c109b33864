/*
 * Keeps keyed entries in a static concurrent map for checking verification codes, with an optional
 * single-threaded scheduled sweep that removes expired entries. put stores entries, authVerify
 * reports whether a key is present and unexpired, and initDefaultCachePloy starts the sweep every
 * taskTime seconds. getRandomString builds code text from lowercase letters and digits.
 */
package org.synotia.tools;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 生成验证码缓存的处理
 */
public class AuthVerifyRandCode {

	private static ConcurrentHashMap<String, CacheEntity> cache = new ConcurrentHashMap<String, CacheEntity>(); // 缓存实现方式
	private static ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(1);

	private AuthVerifyRandCode() {

	}

	/**
	 * A missing key and an expired entry both give false; the entry stays in the map until the
	 * sweep or clear removes it.
	 */
	public static boolean authVerify(String key) {
		CacheEntity obj = cache.get(key);

		if (obj == null) {
			return false;
		}

		return !obj.isExpired();
	}

	class Schedule implements Runnable { // 实现定时器实现缓存数据的动态削减
		@Override
		public void run() {
			Iterator<Map.Entry<String, CacheEntity>> iter = cache.entrySet().iterator();
			int clearNub = 0;
			while (iter.hasNext()) {
				Map.Entry<String, CacheEntity> entry = iter.next();
				CacheEntity entity = entry.getValue();
				// An entry is removed only when both getExpired and isExpired are true, and it is
				// removed by the entity's own key; the loop ends by printing the count.
				if (entity.getExpired() && entity.isExpired()) { // 过期的验证码将被删除
					cache.remove(entity.getKey());
					clearNub++;
				}
			}
			System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\u06b6\ufffd\ufffd\ufffd:" + clearNub);
		}
	}

	public void startTask(long taskTime) {
		// Runs once immediately, then every taskTime seconds on the shared single thread; calling
		// it again adds another sweep.
		scheduledExecutor.scheduleAtFixedRate(new Schedule(), 0, taskTime, TimeUnit.SECONDS);
	}

	public static int cacheSize() {
		return cache.size();
	}

	/**
	 * 设置缓存数据
	 * 
	 * @param key 关键值
	 * @param value 缓存数据
	 * @param timeOut 过期时间
	 */
	public static void put(String key, Object value, long timeOut) {
		CacheEntity entity = new CacheEntity(key, value);
		entity.setTimeOut(timeOut); // 设置过期时间
		cache.put(key, entity);
	}
	
	public static void put(String key, Object value ) {
		CacheEntity entity = new CacheEntity(key, value);
		cache.put(key, entity);
	}

	public static void clear() {
		cache.clear();
	}

	public static void initDefaultCachePloy(long taskTime) {
		AuthVerifyRandCode auth = new AuthVerifyRandCode();
		auth.startTask(taskTime);// 缓存过期策略
	}

	public static String getRandomString(int length) { // length表示生成字符串的长度
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		SecureRandom random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

}
