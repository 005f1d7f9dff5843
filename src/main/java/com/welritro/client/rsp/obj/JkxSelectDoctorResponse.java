/*
 * Holds one doctor entry of a selection result as twelve text fields, each with a plain getter and
 * setter and no logic in between. Every field starts null and stays null until its setter runs.
 * Setters store whatever reference they get, null and empty strings included, with no trimming or
 * validation. Each accessor name keeps the field's m prefix after get or set, so renaming an
 * accessor changes the JavaBeans property name derived from it.
 */
package com.welritro.client.rsp.obj;

public class JkxSelectDoctorResponse {
	private String mDoctorName;
	private String mDoctorKeyWords;
	private String mDoctorContent;
	private String mDoctorCategory;
	private String mDoctorSiteId;
	private String mDoctorSummary;
	private String mDoctorSubtitle;
	private String mDoctorCateId;
	private String mDoctorArticleId;
	private String mDoctorAuthor;
	private String mDoctorImage;
	/**
	 * The score is kept as text, so nothing here checks that it is numeric or within any range; a
	 * caller that sorts or compares scores has to parse it first.
	 */
	private String mDoctorScore;

	public String getmDoctorName() {
		return mDoctorName;
	}

	public void setmDoctorName(String mDoctorName) {
		this.mDoctorName = mDoctorName;
	}

	public String getmDoctorKeyWords() {
		return mDoctorKeyWords;
	}

	public void setmDoctorKeyWords(String mDoctorKeyWords) {
		this.mDoctorKeyWords = mDoctorKeyWords;
	}

	public String getmDoctorContent() {
		return mDoctorContent;
	}

	public void setmDoctorContent(String mDoctorContent) {
		this.mDoctorContent = mDoctorContent;
	}

	public String getmDoctorCategory() {
		return mDoctorCategory;
	}

	public void setmDoctorCategory(String mDoctorCategory) {
		this.mDoctorCategory = mDoctorCategory;
	}

	public String getmDoctorSiteId() {
		return mDoctorSiteId;
	}

	public void setmDoctorSiteId(String mDoctorSiteId) {
		this.mDoctorSiteId = mDoctorSiteId;
	}

	public String getmDoctorSummary() {
		return mDoctorSummary;
	}

	public void setmDoctorSummary(String mDoctorSummary) {
		this.mDoctorSummary = mDoctorSummary;
	}

	public String getmDoctorSubtitle() {
		return mDoctorSubtitle;
	}

	public void setmDoctorSubtitle(String mDoctorSubtitle) {
		this.mDoctorSubtitle = mDoctorSubtitle;
	}

	public String getmDoctorCateId() {
		return mDoctorCateId;
	}

	public void setmDoctorCateId(String mDoctorCateId) {
		this.mDoctorCateId = mDoctorCateId;
	}

	public String getmDoctorArticleId() {
		return mDoctorArticleId;
	}

	public void setmDoctorArticleId(String mDoctorArticleId) {
		this.mDoctorArticleId = mDoctorArticleId;
	}

	public String getmDoctorAuthor() {
		return mDoctorAuthor;
	}

	public void setmDoctorAuthor(String mDoctorAuthor) {
		this.mDoctorAuthor = mDoctorAuthor;
	}

	public String getmDoctorImage() {
		return mDoctorImage;
	}

	public void setmDoctorImage(String mDoctorImage) {
		this.mDoctorImage = mDoctorImage;
	}

	public String getmDoctorScore() {
		return mDoctorScore;
	}

	public void setmDoctorScore(String mDoctorScore) {
		this.mDoctorScore = mDoctorScore;
	}

}
