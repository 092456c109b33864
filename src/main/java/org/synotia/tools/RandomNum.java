/*
 * Picks distinct random indexes below a bound, or returns every index in order when fewer exist
 * than requested.
 */
package org.synotia.tools;

import java.util.Random;

/**
 * 说明：随机条目
 */
public class RandomNum {

	/** 随机抽取length个条目，max小于length时返回0到max-1的顺序数组 */
	public Integer[] randNum(int length, int max) {
		Integer[] indexes = null;

		// With max 3 and length 5, only three distinct values exist, so [0, 1, 2] is returned
		// instead.
		if (max < length) {
			indexes = array(max);
		} else {
			indexes = randArray(length, max);
		}

		return indexes;
	}

	private Integer[] array(int length) { //不随机
		Integer[] indexes = new Integer[length];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
		return indexes;
	}

	private Integer[] randArray(int length, int max) {
		Integer[] indexes = new Integer[length];
		Random rand = new Random();
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = rand.nextInt(max);
			for (int j = 0; j < i; j++) { // 判断是否有重复的坐标
				if (indexes[j].intValue() == indexes[i].intValue()) {
					// The loop's increment restores i, so the same slot is drawn again; this ends
					// only because randNum calls it with length no greater than max.
					--i; // 重复时重新生成当前位置
					break;
				}
			}
		}
		return indexes;
	}

	public static void main(String[] args) {
		for (int j = 0; j < 30; j++) {
			Integer[] list = new RandomNum().randArray(25, 100);
			System.out.println(list.length);

			for (int i : list) {
				System.out.print(i + ", ");
			}
		}

	}

	/** 选取随机条目 */
	protected static int getRandomNub(int range) {
		return (int) Math.round((Math.random() * (range - 1)));
	}

}
