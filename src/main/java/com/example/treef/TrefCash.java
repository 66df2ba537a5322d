package com.example.treef;

import java.util.ArrayList;

/**
 * Cash-order list opened from TrefSumm: the pickup screen and rows of TrefRecv, filled with the
 * member's cash orders for the given TIME key.
 */
public class TrefCash extends TrefRecv {
	@Override
	protected ArrayList<String> loadOrders(String time) {
		return DC.getCashAll(this, time);
	}
}
