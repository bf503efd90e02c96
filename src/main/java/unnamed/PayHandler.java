/*
 * Handles payment results posted to PaylistActivity as messages whose obj is the result string,
 * and acts only on what == 1. It hides the progress indicator, pulls the braced resultStatus value
 * out of the string, and verifies the signature against the pay info's public key. It then either
 * finishes with the pay item's result code or shows a message through HtmlPageLoader.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2967037.PaylistActivity;
import cn.ralrotra.client2967037.R;

public final class PayHandler extends Handler
{
    private PaylistActivity activity;

    public PayHandler(PaylistActivity paylistActivity)
    {
        super();
        this.activity = paylistActivity;
    }

    @Override
    public final void handleMessage(Message message)
	{	
	    try
        {
            String result = (String)message.obj;
            switch(message.what)
            {
                case 1:
                {
                    activity.dismissProgress();
                    String status = "";
                    try
                    {
                        // Example: for "...resultStatus={9000};..." valueStart lands on the
                        // opening brace and end on the first closing brace after it, so status
                        // becomes {9000} with both braces.
                        int start = result.indexOf("resultStatus=");
                        int valueStart = start + "resultStatus=".length();
                        int end = result.indexOf("}", valueStart);
                        status = result.substring(valueStart, end + 1); 
                        
                        SignVerifier signverifier = new SignVerifier(result);
                        int verifyResut = signverifier.verify(PaylistActivity.payInfo(activity).publicKey);
                        // A verify result of 1 shows the signature-error message and leaves the
                        // activity open.
                        if(verifyResut==1){
                        	String title2 = activity.getString(R.string.tip);
							String msg2 = activity.getResources().getString(R.string.alpay_error_signerror);
							HtmlPageLoader.show(activity, title2, msg2,
									android.R.drawable.ic_dialog_alert);
                        }else{
                            if(status.equals("{9000}")){
                                activity.setResult(activity.payItem.resultCode);
                                activity.finish();
                            } else{
                            	// Strips the braces to build a resource name, so {6001} looks up
                            	// alpay_error_6001; a missing resource gives id 0, getString then
                            	// throws, and the catch below shows the raw result instead.
                            	int stringId = activity.getResources().getIdentifier("alpay_error_"+status.substring(1, status.length()-1), "string", activity.getPackageName());
                            	HtmlPageLoader.show(activity, activity.getString(R.string.tip), activity.getString(stringId), 2130837738);
                            }
                        }
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
						HtmlPageLoader.show(activity, activity.getString(R.string.tip), result, 2130837738);
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }

            super.handleMessage(message);
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }
}
