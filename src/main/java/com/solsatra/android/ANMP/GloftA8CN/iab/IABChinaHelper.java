package com.solsatra.android.ANMP.GloftA8CN.iab;

import android.os.Bundle;

import com.solsatra.android.ANMP.GloftA8CN.thirdparty.BillingCallback;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.SDKController;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class IABChinaHelper extends BaseBillingHelper {
    
    private String productId = null;
    String orderId = null;
    private String payload = null;
    int responseCode = -1;
    private Bundle extraBundle = null;
    
    private String pendingData = null;
    
    private BillingCallback callback = new HelperCallback(this);
    
    public IABChinaHelper( ServerInfo serverinfo ) {
        super(serverinfo);
    }
    
    public static final int MSG_PAY_SUCCESS = 1;
    public static final int MSG_PAY_FAILED = 2;
    private void setPendingData( String data ) {
        pendingData = data;
    }
    
    private String getPendingData() {
        return pendingData;
    }
    
    private String fetchPricesJson() {
        
        String httpResponseStr = InAppBilling.getString(1000, 3);
        ItemFeed itemFeeds = parseXML(new InputSource(new ByteArrayInputStream(httpResponseStr
                .getBytes())));
        if (itemFeeds == null)
            return "";
        
        String jsonStr = "";
        try {
            jsonStr = toJsonCRM(itemFeeds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return jsonStr;
    }
    
    private static ItemFeed parseXML(InputSource is) {
        ItemFeed itemFeed = null;
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            FeedHandler handler = new FeedHandler();
            xr.setContentHandler(handler);
            xr.parse(is);
            itemFeed = handler.getFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return itemFeed;
    }
    
    private static String toJsonCRM(ItemFeed feeds) throws JSONException {
        
        JSONObject jobject = new JSONObject();
        JSONArray priceArrays = new JSONArray();
        
        Iterator iterator = ((ArrayList<FeedItem>) feeds.getItems()).iterator();
        while (iterator.hasNext()) {
            FeedItem feed = (FeedItem) iterator.next();
            JSONObject item = new JSONObject();
            
            item.put("category", new JSONArray());
            item.put("description", feed.getValue("description"));
            item.put("icon", feed.getValue("image"));
            item.put("item", feed.getItemId());
            item.put("entry_id", feed.getEntryId());
            item.put("tier", "");
            
            item.put("hidden", false);
            
            item.put("quantity", Integer.parseInt(feed.getValue("amount")));
            item.put("name", feed.getValue("name"));
            PriceInfo priceInfo = feed.getBillingMethod("360v2");
            JSONObject billing_method = new JSONObject();
            billing_method.put("content_id", feed.getValue("tracking_uid"));
            billing_method.put("currency", priceInfo.getValue("currency"));
            billing_method.put("currency_symbol", priceInfo.getValue("currency_symbol"));
            billing_method.put("display_price", priceInfo.getValue("formatted_price"));
            billing_method.put("name", "china");
            billing_method.put("price", Float.valueOf(priceInfo.getValue("price")));
            billing_method.put("type", "android");
            JSONArray array = new JSONArray();
            array.put(billing_method);
            item.put("billing_methods", array);
            priceArrays.put(item);
        }
        
        jobject.put("prices", priceArrays);
        return jobject.toString();
    }
    
    public final Bundle handleServiceResult( Bundle msg ) {
        Bundle retMsg = null;
        
        switch (msg.getInt(InAppBilling.getString(0, 12))) {
        // start a purchase
        case 1:
            InAppBilling.currentItemId = msg.getString(InAppBilling.getString(0, 17));
            
            try {
                orderId = msg.getString(InAppBilling.getString(0, 22));
                responseCode = msg.getInt(InAppBilling.getString(0, 21));
                payload = msg.getString(InAppBilling.getString(0, 31));
                extraBundle = msg.getBundle("extra");
                OrderStore.setCurrentItem(InAppBilling.currentItemId);
                startPurchase(InAppBilling.currentItemId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            retMsg = msg;
            break;
        // price list
        case 1002:
        {
            String requesdatajson = fetchPricesJson();
            msg.putByteArray(InAppBilling.getString(0, 13),
                    requesdatajson.getBytes());
            retMsg = msg;
        }
        break;
        case 1003:
            SDKController.getInstance().showCustomerSupport(null, null);
            retMsg = msg;
            break;
        case 1004:
            msg.putInt(InAppBilling.getString(0, 13),
                    SDKController.getInstance().getPartnerId());
            retMsg = msg;
            break;
        default:
            retMsg = null;
            break;
        }
        
        return retMsg;
    }
    
    @Override
    public final void onInit() {
    }
    
    @Override
    public final boolean startPurchase( String itemName ) {
        productId = itemName;
        
        OrderStore.clear();
        OrderStore.setCurrentItem(productId);
        OrderStore.commit();
        SDKController.getInstance().purchase(itemName,
                OrderStore.getValue(productId, "name"),
                OrderStore.getNumericValue(productId, "price"),
                orderId, responseCode,
                payload, extraBundle, callback);
        return true;
    }
    
    @Override
    public final void onConsumed( String orderId ) {
    }
    
    @Override
    public final void onError( String s ) {
    }
    
    @Override
    public final boolean isSupported() {
        return true;
    }
    
    @Override
    public final void onDestroy() {
    }
    
    @Override
    public final void onStop() {
    }
    
    @Override
    public final void onResume() {
    }
    
    @Override
    public final void onDisconnected() {
    }
    
    @Override
    public final void onCleanup() {
    }
}
