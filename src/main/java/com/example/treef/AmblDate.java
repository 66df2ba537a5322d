/*
 * Turns packed integer dates, times, alarm offsets and monthly repeat rules into display strings,
 * mostly with Korean labels. It also hyphenates phone numbers and converts a morning/afternoon
 * date-time text to 24-hour form. Each int method splits its value with division and modulo by
 * powers of ten and pads one-digit parts so columns line up. It then builds the text in a switch
 * on a Type code. A value of zero or less gives an empty string. The methods share no state, so
 * they can be called in any order.
 */
package com.example.treef;

import android.util.Log;

public class AmblDate {
	/**
	 * Yval packs year*10000 + month*100 + day with the month taken as stored. For example,
	 * 20240305 gives year 2024, month 3 ((20240305/100)%100) and day 5, and Type 1 gives "2024/ 3/
	 * 5" followed by Week. A Type outside 0–3 leaves only Week.
	 */
	public String DateFormat(int Yval, int Type, String Week) {
		String rtnValue = "";
		String tmpMonth = "";
		String tmpDay = "";
		
		int iYear = Yval / 10000;
		int iMonth = (Yval / 100) % 100;
		int iDay = Yval % 100;
		
		// One-digit month and day are padded with a space, not a zero, so fixed-width text keeps
		// its columns.
		if (iMonth < 10) {
			tmpMonth = " ";
		} else {
			tmpMonth = "";
		}
		
		if (iDay < 10) {
			tmpDay = " ";
		} else {
			tmpDay = "";
		}
    	if (Yval > 0) {
    		switch (Type){
    		case 0 : 	rtnValue = Integer.toString(iYear) + "년 " + tmpMonth + Integer.toString(iMonth) +
    						   "월 " + tmpDay + Integer.toString(iDay) + "일";
    					break;
    					
    		case 1 : 	rtnValue = Integer.toString(iYear) + "/" + tmpMonth + Integer.toString(iMonth) +
					   		   "/" + tmpDay + Integer.toString(iDay);
    					break;
    					
    		case 2 : 	rtnValue = Integer.toString(iYear) + "-" + tmpMonth + Integer.toString(iMonth) +
  	 				   		   "-" + tmpDay + Integer.toString(iDay);
    					break;
    					
    		case 3 : 	rtnValue = Integer.toString(iYear) + "." + tmpMonth + Integer.toString(iMonth) +
 	 				   		   "." + tmpDay + Integer.toString(iDay);
    					break;
    		}
    		
    		// Week is appended only inside the positive check, so a non-positive Yval drops it
    		// too.
    		rtnValue += Week;
    	}
    	return rtnValue;
    }
	
	public String EDateFormat(int Yval, int Type) {
		String rtnValue = "";
		String tmpMonth = "";
		String tmpDay = "";
		
		// The year part is 0 for a solar date, otherwise the date is lunar
		int iYear = Yval / 10000;
		// The month is stored from zero, hence the +1. For example, 1105 gives year 0, month 12
		// and day 5, and Type 1 yields "(양)12/ 5".
		int iMonth = (Yval / 100) % 100 + 1;
		int iDay = Yval % 100;
		
		if (iMonth < 10) {
			tmpMonth = " ";
		} else {
			tmpMonth = "";
		}
		
		if (iDay < 10) {
			tmpDay = " ";
		} else {
			tmpDay = "";
		}
    	if (Yval > 0) {
    		switch (Type){
    		case 0 : 	rtnValue = (iYear == 0 ? "(양력) " : "(음력) ") + tmpMonth + Integer.toString(iMonth) +
    						   "월 " + tmpDay + Integer.toString(iDay) + "일";
    					break;
    					
    		case 1 : 	rtnValue =  (iYear == 0 ? "(양)" : "(음)") + tmpMonth + Integer.toString(iMonth) +
    							"/" + tmpDay + Integer.toString(iDay);
    					break;
    					
    		case 2 : 	rtnValue = (iYear == 0 ? "(양)" : "(음)") + tmpMonth + Integer.toString(iMonth) +
    							"-" + tmpDay + Integer.toString(iDay);
    					break;
    					
    		case 3 : 	rtnValue = (iYear == 0 ? "(양)" : "(음)") + tmpMonth + Integer.toString(iMonth) +
    							"." + tmpDay + Integer.toString(iDay);
    					break;
    		}
    	}
    	return rtnValue;
	}
	
	/**
	 * Formats a start–end period, and both values use the zero-based month of EDateFormat. For
	 * example, start 20240005 and end 20241131 with Type 2 give "2024- 1- 5 ~ 2024-12-31".
	 */
	public String PDateFormat(int sYval, int eYval, int Type) {
		String rtnValue = "";
		String tmpsMonth = "";
		String tmpsDay = "";
		String tmpeMonth = "";
		String tmpeDay = "";
		
		int siYear = sYval / 10000;
		int siMonth = (sYval / 100) % 100 + 1;
		int siDay = sYval % 100;
		
		if (siMonth < 10) {
			tmpsMonth = " ";
		} else {
			tmpsMonth = "";
		}
		
		if (siDay < 10) {
			tmpsDay = " ";
		} else {
			tmpsDay = "";
		}
		
		int eiYear = eYval / 10000;
		int eiMonth = (eYval / 100) % 100 + 1;
		int eiDay = eYval % 100;
		
		if (eiMonth < 10) {
			tmpeMonth = " ";
		} else {
			tmpeMonth = "";
		}
		
		if (eiDay < 10) {
			tmpeDay = " ";
		} else {
			tmpeDay = "";
		}
		
    	// Only one of the two dates needs to be positive for any text to be built.
    	if ((sYval > 0) || (eYval > 0)) {
    		switch (Type){
    		case 0 : 	
    					// Type 0 shows a single date. A positive start wins and ends with "부터",
    					// otherwise the end date ends with "까지".
    					if (sYval > 0) rtnValue = Integer.toString(siYear) + "년 " + tmpsMonth + Integer.toString(siMonth) +
    						   		  			  "월 " + tmpsDay + Integer.toString(siDay) + "일 부터 ";
    			    	else if (eYval > 0) rtnValue = Integer.toString(eiYear) + "년 " + tmpeMonth + Integer.toString(eiMonth) +
    						                 		  "월 " + tmpeDay + Integer.toString(eiDay) + "일 까지";
    			    	else rtnValue = Integer.toString(siYear) + "/" + tmpsMonth + Integer.toString(siMonth) +
    						   		  "/" + tmpsDay + Integer.toString(siDay) + " ~ " + Integer.toString(eiYear) +
    						   		  "/" + tmpeMonth + Integer.toString(eiMonth) + "/" + tmpeDay + Integer.toString(eiDay);
    					break;
    					
    		// Types 1–3 need a positive end for a full range, otherwise the start is followed by
    		// "~ 영원히".
    		case 1 : 	if (eYval > 0) rtnValue = Integer.toString(siYear) + "/" + tmpsMonth + Integer.toString(siMonth) +
					   		   		 "/" + tmpsDay + Integer.toString(siDay) + " ~ " + Integer.toString(eiYear) +
					   		   		 "/" + tmpeMonth + Integer.toString(eiMonth) + "/" + tmpeDay + Integer.toString(eiDay);
					   		   		 else  rtnValue = Integer.toString(siYear) + "/" + tmpsMonth + Integer.toString(siMonth) +
							   		   		 "/" + tmpsDay + Integer.toString(siDay) + " ~ " + "영원히";
    					break;
    					
    		case 2 : 	if (eYval > 0) rtnValue = Integer.toString(siYear) + "-" + tmpsMonth + Integer.toString(siMonth) +
  	 				   		   		 "-" + tmpsDay + Integer.toString(siDay) + " ~ " + Integer.toString(eiYear) +
  	 				   		   		 "-" + tmpeMonth + Integer.toString(eiMonth) + "-" + tmpeDay + Integer.toString(eiDay);
    							 else  rtnValue = Integer.toString(siYear) + "-" + tmpsMonth + Integer.toString(siMonth) +
	 				   		   		 "-" + tmpsDay + Integer.toString(siDay) + " ~ " + "영원히";
    					break;
    					
    		case 3 : 	if (eYval > 0) rtnValue = Integer.toString(siYear) + "." + tmpsMonth + Integer.toString(siMonth) +
 	 				   		   "." + tmpsDay + Integer.toString(siDay) + " ~ " +
 	 				           Integer.toString(eiYear) + "." + tmpeMonth +
 	 				           				 Integer.toString(eiMonth) + "." + tmpeDay + Integer.toString(eiDay);
    					else rtnValue = Integer.toString(siYear) + "." + tmpsMonth + Integer.toString(siMonth) +
	 				   		   "." + tmpsDay + Integer.toString(siDay) + " ~ 영원히";
    					break;
    		}
    	}
    	return rtnValue;
    }
	
	/**
	 * mval packs month*100 + day, with a zero-based month. Month 99 means every month and day 99
	 * means the last day, so 9915 gives "매월 15일" and 1199 gives "12월 말일".
	 */
	public String YDateFormat(int mval, int wval) {
		String rtnValue = "";
		
		if (mval > 0){
			int iMonth = mval / 100;
			int iWeek = mval % 100;
			
			if (iMonth == 99) {
				rtnValue = "매월";
			} else {
				iMonth++;
				if (iMonth < 10) {
					rtnValue = " " + Integer.toString(iMonth) + "월";
				} else {
					rtnValue = Integer.toString(iMonth) + "월";
				}
			}
			
			rtnValue += " ";
			
			if (iWeek == 99) {
				rtnValue += "말일";
			} else {
				if (iWeek < 10) {
					rtnValue += " " + Integer.toString(iWeek) + "일";
				} else {
					rtnValue += Integer.toString(iWeek) + "일";
				}
			}
		}
    	return rtnValue;
    }
	
	/**
	 * mval packs month*100 + week digit*10 + weekday digit. For example, 9932 gives "매월", week 3
	 * and weekday 2, which yields "매월 셋째주 화요일".
	 */
	public String YWeekFormat(int mval, int wval){
		String rtnValue = "";
		
		Log.i("callWeek", Integer.toString(mval));
		
		if (mval > 0){
			String W1 = "첫";
			String W2 = "둘";
			String W3 = "셋";
			String W4 = "넷";
			String W5 = "닷";
			String W6 = "엿";

			String D0 = "일";
			String D1 = "월";
			String D2 = "화";
			String D3 = "수";
			String D4 = "목";
			String D5 = "금";
			String D6 = "토";
			
			int iMonth = mval / 100;
			int iWeek = (mval / 10) % 10;
			int iDate = mval % 10;
			
			String tempM = "";
			String tempW = "";
			String tempD = "";
			
			if (iMonth == 99) {
				tempM = "매월";
			} else {
				iMonth++;
				if (iMonth < 10) {
					tempM = " " + Integer.toString(iMonth) + "월";
				} else {
					tempM = Integer.toString(iMonth) + "월";
				}
			}
			
			
			// Week digit 0 (and 7 or 8) leaves tempW empty, so the result then has two spaces
			// between month and weekday.
			switch(iWeek){
			case 0 : 	break;
			case 9 : 	tempW = "매주";
						break;
			case 1 : 	tempW = W1 + "째주"; 
						break;
			case 2 : 	tempW = W2 + "째주"; 
						break;
			case 3 : 	tempW = W3 + "째주"; 
						break;
			case 4 : 	tempW = W4 + "째주"; 
						break;
			case 5 : 	tempW = W5 + "째주"; 
						break;
			case 6 : 	tempW = W6 + "째주"; 
						break;
			}
			
			switch(iDate){
			case 0 : 	tempD = D0 + "요일"; 
						break;
			case 1 : 	tempD = D1 + "요일"; 
						break;
			case 2 : 	tempD = D2 + "요일"; 
						break;
			case 3 : 	tempD = D3 + "요일"; 
						break;
			case 4 : 	tempD = D4 + "요일"; 
						break;
			case 5 : 	tempD = D5 + "요일"; 
						break;
			case 6 : 	tempD = D6 + "요일"; 
						break;
			default : 	tempD = "";
			}
			
			// Without a valid weekday the whole value stays empty
			if (iDate < 7) {
				rtnValue = tempM + " " + tempW + " " + tempD;
			}
		}
    	return rtnValue;
    }
	
	/**
	 * Tval is hhmm on a 24-hour clock. Type 0 pads minutes with a space and leaves them out when
	 * zero, while other types pad minutes with "0". Tval 0 (midnight) returns "".
	 */
	public String TimeFormat(int Tval, int Type){
		String rtnValue = "";
		String tmpHour = "";
		String tmpMin = "";
		String Noon = "AM";
		int iHour = Tval / 100;
		int iMin = Tval % 100;
		
		// The hour padding is chosen here from the 24-hour hour, before the PM conversion below.
		// For example, 1405 with Type 1 gives "오후 2:05" with no pad before the 2.
		if (Type == 0) {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = " ";
			} else {
				tmpMin = "";
			}
		} else {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = "0";
			} else {
				tmpMin = "";
			}
		}
		
		// Hours 12–23 are PM. Hours 13–23 lose 12 and 12 stays 12, while hour 0 stays 0 as AM.
		if (iHour > 11) {
			iHour = iHour > 12 ?  iHour - 12 : iHour;
			Noon = "PM";
		}
				
    	if (Tval > 0) {
    		switch (Type){
    		case 0 : 	rtnValue = (Noon =="AM" ? "(오전) " : "(오후) ") + tmpHour +
    								Integer.toString(iHour) + "시 ";
    					if (iMin > 0) {
    						rtnValue += tmpMin + Integer.toString(iMin) + "분";
    					}
    					break;
    					
    		case 1 : 	rtnValue = (Noon =="AM" ? "오전 " : "오후 ") + tmpHour +
    							   Integer.toString(iHour) + ":" + tmpMin + 
    							   Integer.toString(iMin);
    					break;
    					
    		case 2 : 	rtnValue = "(" + Noon +")" + tmpHour +Integer.toString(iHour) +
    							   ":" + tmpMin + Integer.toString(iMin);
    					break;
    					
    		case 3 : 	rtnValue = Noon + ":" + tmpHour + Integer.toString(iHour) +
    							":" + tmpMin + Integer.toString(iMin);
    					break;
    					
    		// 24-hour form uses the unconverted hour
    		case 4 : 	rtnValue = tmpHour + Integer.toString(Tval / 100) + ":" + tmpMin + 
    							Integer.toString(iMin);
    					break;
    		}
    	}
    	return rtnValue;
    }
	
	/**
	 * Same encodings as TimeFormat, but note is appended to Types 0–4.
	 */
	public String PTimeFormat(int Tval, int Type, String note){
		String rtnValue = "";
		String tmpHour = "";
		String tmpMin = "";
		String Noon = "AM";
		int iHour = Tval / 100;
		int iMin = Tval % 100;
		
		// Converting before padding makes the pad follow the 12-hour value. So 1405 with Type 1
		// gives "오후  2:05" with a space before the 2, unlike TimeFormat.
		if (iHour > 11) {
			iHour = iHour > 12 ?  iHour - 12 : iHour;
			Noon = "PM";
		}
		
		if (Type == 0) {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = " ";
			} else {
				tmpMin = "";
			}
		} else {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = "0";
			} else {
				tmpMin = "";
			}
		}
		
		
				
    	if (Tval > 0) {
    		switch (Type){
    		case 0 : 	rtnValue = (Noon =="AM" ? "(오전) " : "(오후) ") + tmpHour +
    								Integer.toString(iHour) + "시 ";
    					if (iMin > 0) {
    						rtnValue += tmpMin + Integer.toString(iMin) + "분";
    					}
    					break;
    					
    		case 1 : 	rtnValue = (Noon =="AM" ? "오전 " : "오후 ") + tmpHour +
    							   Integer.toString(iHour) + ":" + tmpMin + 
    							   Integer.toString(iMin);
    					break;
    					
    		case 2 : 	rtnValue = "(" + Noon +")" + tmpHour +Integer.toString(iHour) +
    							   ":" + tmpMin + Integer.toString(iMin);
    					break;
    					
    		case 3 : 	rtnValue = Noon + ":" + tmpHour + Integer.toString(iHour) +
    							":" + tmpMin + Integer.toString(iMin);
    					break;
    					
    		// 24-hour form uses the unconverted hour and its own padding
    		case 4 : 	rtnValue = (Tval / 100 < 10 ? " " : "") + Integer.toString(Tval / 100) + ":" + tmpMin + 
    							Integer.toString(iMin);
    					break;
    					
    		// An unmatched Type returns here, before note is appended.
    		default :	return rtnValue;
    		}
    		
    		rtnValue += note;
    	}
    	
    	return rtnValue;
    }
	
	/**
	 * Tval packs days before*10000 + hhmm. For example, 21830 gives 2 days, 18:30 and, with Type
	 * 1, "(2일전) PM:6:30", while 0 days shows "당일". Only Types 0 and 1 produce text.
	 */
	public String AlamFormat(int Tval, int Type){
		String rtnValue = "";
		String tmpHour = "";
		String tmpMin = "";
		String Noon = "AM";
		
		int iVal = Tval / 10000;
		int iHour = (Tval / 100) % 100;
		int iMin = Tval % 100;
		
		if (Type == 0) {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = " ";
			} else {
				tmpMin = "";
			}
		} else {
			if (iHour < 10) {
				tmpHour = " ";
			} else {
				tmpHour = "";
			}
			
			if (iMin < 10) {
				tmpMin = "0";
			} else {
				tmpMin = "";
			}
		}
		
		if (iHour > 11) {
			iHour = iHour > 12 ?  iHour - 12 : iHour;
			Noon = "PM";
		}
				
    	if (Tval > 0) {
    		switch (Type){
    		case 0 : 	rtnValue = "(" + (iVal == 0 ? "당일" : Integer.toString(iVal) + "일전") + ") " +
    								 (Noon =="AM" ? "오전 " : "오후 ") + tmpHour + Integer.toString(iHour) + "시 ";
    					if (iMin > 0) {
    						rtnValue += tmpMin + Integer.toString(iMin) + "분";
    					}
    					break;
    					
    		case 1 : 	rtnValue = "(" + (iVal == 0 ? "당일" : Integer.toString(iVal) + "일전") + ") " +
    									 (Noon =="AM" ? "AM:" : "PM:") + tmpHour + Integer.toString(iHour) + ":" + 
    									 tmpMin + Integer.toString(iMin);
    					break;
    					
    		}
    	}
    	return rtnValue;
	}
	
	public String TeleFormat(String number){
		String result = "";
		int nlength;
		String Temp = "";
		
		number.replaceAll("-", "");

		nlength = number.length();
        
		// Only characters whose numeric value is 0–9 are kept. Letters report 10 or more and
		// punctuation reports a negative value, so both drop out.
		for(int i=0;i<nlength;i++) {
			int digit = Character.getNumericValue(number.charAt(i));

			if (digit >= 0 && digit <= 9) {
            	Temp += number.substring(i, i+1);
            }
        }
		
		nlength = Temp.length();
		
		// Grouping depends on digit count. Over 10 digits splits off the last 4+4, and 10 digits
		// starting "02" split 2-4-4 (for example, 0212345678 becomes 02-1234-5678). Other 10-digit
		// numbers split 3-3-4 and 9 digits split 2-3-4. Lengths 5–8 get a single hyphen before the
		// last four, and four or fewer stay unchanged.
		if (nlength > 0) {
			if (nlength > 10) {
				result = Temp.substring(0, nlength-8) + "-" + Temp.substring(nlength-8, nlength-4) + "-" + Temp.substring(nlength-4);
			} else if (nlength == 10) {
				if (Temp.substring(0,2).equals("02")) {
					result = Temp.substring(0, nlength-8) + "-" + Temp.substring(nlength-8, nlength-4) + "-" + Temp.substring(nlength-4);
				} else {
					result = Temp.substring(0, nlength-7) + "-" + Temp.substring(nlength-7, nlength-4) + "-" + Temp.substring(nlength-4);
				}
			} else if (nlength == 9) {
				result = Temp.substring(0, nlength-7) + "-" + Temp.substring(nlength-7, nlength-4) + "-" + Temp.substring(nlength-4);
			} else {
				if (nlength > 4) {
					result = Temp.substring(0, nlength-4) + "-" + Temp.substring(nlength-4);
				} else {
					result = Temp;
				}
			}
		}
		
		return result;
	}
	
	public String Conv_DB_Format(String Cval)
	{
		// Fixed positions: the first ten characters are the date, characters 11–12 the
		// two-character marker, and everything from index 14 the h:mm:ss time. For example,
		// "2024-03-05 오후 3:07:09" becomes "2024-03-05_15:07:09".
		String day1 = Cval.substring(0, 10);
		String day2 = Cval.substring(11, 13);
		String day3 = Cval.substring(14);
		
		// The time needs at least three colon-separated parts, or reading hval[2] throws.
		String[] hval = day3.split(":");
		
		String hour = hval[0];
		String min = hval[1];
		String sec = hval[2];
		
		Log.i(day3, day1 + "/" + day2 + "/" + day3 + "/");
		
		// The afternoon marker adds 12 to hours below 12, which already gives two digits. The
		// other branch turns 12 (just after midnight) into 00 and pads one-digit hours with a zero.
		if (day2.equals("오후")) {
			int ihour = Integer.parseInt(hour);
			if (ihour < 12)	hour = Integer.toString(ihour + 12);
		} else {
			if (hour.equals("12")) hour = "00";
			if (hour.length() == 1) hour ="0" + hour;
		}
		
		return day1 + "_" + hour + ":" + min + ":" + sec;
	}
}
