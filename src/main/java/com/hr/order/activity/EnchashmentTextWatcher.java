/*
 * Keeps the money field in a plain decimal form as the user types, by rewriting the text of
 * activity.moneyEdit and moving its cursor to match.
 */
package com.hr.order.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EnchashmentTextWatcher implements TextWatcher {
	final EnchashmentActivity activity;
	EnchashmentTextWatcher(EnchashmentActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keep at most two decimal places
		if(s.toString().contains(".")            
		    	            	&& s.length()-1-s.toString().indexOf(".") > 2){  
		                        // Worked case: for "12.345", length 6 minus 1 minus point index 2
		                        // gives 3, which is more than 2. The text is cut to its first
		                        // 2+3=5 characters, "12.34", and the cursor goes to the end.
		                        s = s.toString().subSequence(0,                                            
		                                s.toString().indexOf(".")+3);                        
		                        activity.moneyEdit.setText(s);                        
		                        activity.moneyEdit.setSelection(s.length());                      
		                        } 
		                        // A lone point becomes "0." with the cursor after it at index 2.
		                        // Because s is reassigned, the next check sees the fixed text.
		                        if(s.toString().trim().substring(0).equals(".")){                     
		                        	s = "0" + s;                        
		                        	activity.moneyEdit.setText(s);                        
		                        	activity.moneyEdit.setSelection(2);                      
		                        	}  
		                        
		                        // Blocks leading zeros. "05" starts with 0 and its second
		                        // character is not a point, so the field is reset to "0" with the
		                        // cursor at 1. "0.5" passes unchanged.
		                        if(s.toString().startsWith("0")                    
		                                && s.toString().trim().length()>1){                           
		                                if(!s.toString().substring(1, 2).equals(".")){                         
		                                    activity.moneyEdit.setText(s.subSequence(0, 1));                            
		                                    activity.moneyEdit.setSelection(1);                            
		                                    return;                          
		                                    }                     
		                            }  
	}
	
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
}
