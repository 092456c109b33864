/*
 * A cached key/value pair stamped with its construction time. It never expires until setTimeOut is
 * called. After that, isExpired is true once more than timeOut milliseconds have passed since
 * construction, not since the timeout was set.
 */
package org.synotia.tools;

/**
 * 说明：缓存条目，记录创建时间；设置过期时间后才会过期
 */
public class CacheEntity {
	private String key;
	private Object value;
	private long createTime = System.currentTimeMillis();
	private long timeOut;
	private boolean expired;

	public CacheEntity(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	/** 设置过期时间（毫秒）并启用过期 */
	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
		this.expired = true;
	}

	/** 是否启用了过期 */
	public boolean getExpired() {
		return expired;
	}

	/** 启用过期且创建后已超过 timeOut 毫秒 */
	public boolean isExpired() {
		return expired && System.currentTimeMillis() - createTime > timeOut;
	}
}
