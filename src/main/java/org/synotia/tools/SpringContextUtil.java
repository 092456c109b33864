package org.synotia.tools;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 说明：基于Spring 注入工具
 * 用户 为工具提供 Spring上下文
 * */
public class SpringContextUtil implements ApplicationContextAware {
	/**  保留的 Spring 上下文 */
	private static ApplicationContext appCtx;
	
	/** 初始化 SpringContext */
	@Override
	public void setApplicationContext(ApplicationContext appContext)
			throws BeansException {
		// Stored statically, so getBean works only after Spring has created this bean.
		appCtx=appContext;
	}
	
	/** 通过 beanName 获取对象容器*/
	public static Object getBean(String beanName){
	   // Throws NullPointerException if called before the context has been set.
	   return  appCtx.getBean(beanName);
	}

}
