package com.huawei.nglct.util.math;

import java.security.SecureRandom;

/**
 * 数学函数数值类
 *
 */
public class TEMathUtils 
{
	 /**
	  * 随机数上限
	  */
	 public static final int RAND_MAX = Short.MAX_VALUE;
	 
	 /**
	  * 使用安全随机数生成器产生随机整数
	  * @return 随机数
	  */
	 public static int rand ( )
	 {
		 // A new generator is created on every call. The result lies between 0 and
		 // RAND_MAX inclusive.
		 SecureRandom random= new SecureRandom();
		 return random.nextInt(RAND_MAX + 1);
	 }

}
