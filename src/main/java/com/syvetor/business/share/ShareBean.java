/*
 * A plain mutable bean for share content: the page url, title, body text and icon url. Each field
 * has its own getter and setter with no checks, and unset fields stay null.
 */
package com.syvetor.business.share;

/**
 * 分享内容（页面传来的分享 JSON）
 */
public class ShareBean {

	private String webUrl;
	private String title;
	private String content;
	private String iconUrl;

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
