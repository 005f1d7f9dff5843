/*
 * Shifts a base year and month by the given offsets, folding the month into 1..12; results are
 * kept as strings.
 */
package com.welritro.client.tool;

import android.content.Context;
import android.content.res.Resources;

public class CalendarCalculator {
	private String currentYear = "";
	private String currentMonth = "";
	private String currentDay = "";
	private String showYear = "";
	private String showMonth = "";

	public CalendarCalculator(Context context, Resources rs, int jumpMonth,
			int jumpYear, int year_c, int month_c) {

		int stepYear = year_c + jumpYear;
		int stepMonth = month_c + jumpMonth;

		// A multiple of 12 maps to December of the prior year: 2023 plus month 24 gives 2024/12,
		// month 14 gives 2024/2.
		if (stepMonth > 0) {
			if (stepMonth % 12 == 0) {
				stepYear = stepYear + stepMonth / 12 - 1;
				stepMonth = 12;
			} else {
				stepYear = stepYear + stepMonth / 12;
				stepMonth = stepMonth % 12;
			}
		} else {
			// Zero or negative totals: month 0 gives 2022/12 from 2023, month -3 gives 2022/9.
			stepYear = stepYear - 1 + stepMonth / 12;
			stepMonth = stepMonth % 12 + 12;
		}

		currentYear = String.valueOf(stepYear);
		setShowYear(currentYear);
		currentMonth = String.valueOf(stepMonth); 
		setShowMonth(currentMonth);
	}


	public String getShowYear() {
		return showYear;
	}

	public void setShowYear(String showYear) {
		this.showYear = showYear;
	}

	public String getShowMonth() {
		return showMonth;
	}

	public void setShowMonth(String showMonth) {
		this.showMonth = showMonth;
	}

}
