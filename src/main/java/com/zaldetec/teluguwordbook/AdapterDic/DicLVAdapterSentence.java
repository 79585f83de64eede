/*
 * Binds a list of example sentences to list-view rows, highlighting the searched English word in
 * each sentence and the searched second-language word in its meaning through small HTML fragments
 * rendered by fromHtml. Each row offers share, speak and a tap that opens a dialog to add the pair
 * to the short list through DbManager or copy it to the clipboard. A meaning equal to "NA" marks a
 * row with no translation: its meaning block is hidden and the alternate share button is shown
 * instead. Row views are recycled through a ViewHolder kept in the view tag, so every bind resets
 * visibility, text, background and listeners.
 */
package com.zaldetec.teluguwordbook.AdapterDic;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zaldetec.teluguwordbook.Database.DataModel;
import com.zaldetec.teluguwordbook.Database.DbManager;
import com.zaldetec.teluguwordbook.Database.SharPrefManager;
import com.zaldetec.teluguwordbook.R;
import com.zaldetec.teluguwordbook.Utility.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DicLVAdapterSentence  extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    TextToVoice textToVoice;
    DbManager dbManager;
    private SharPrefManager sharPrefManager;
    /**
     * Initial values only; the constructor overwrites both before any row is bound, and getView
     * splices them into the HTML and into the match pattern.
     */
    String searchWordEn="JJMM";
    String searchWordL2="JJJJJMM";

    /**
     * Holds the caller's list itself, not a copy, so getCount, getItem and every listener read
     * whatever that list holds at the moment they run.
     */
    private List<DataModel> arrayObjectlist = null;
    private ArrayList<DataModel> arraylist;

    /**
     * The speech engine, preferences and database helper are created once per adapter rather than
     * per row, and textToVoice.init runs here, before any speak tap can reach initQueue.
     */
    public DicLVAdapterSentence(Context context, List<DataModel> sentenceList,String enWordString, String lWordString) {
        mContext = context;
        this.arrayObjectlist = sentenceList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(sentenceList);
        textToVoice=new TextToVoice();
        sharPrefManager=new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager=new DbManager(context);
        searchWordEn=enWordString;
        searchWordL2=lWordString;
    }

    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return arrayObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever items are inserted or removed ahead of a
        // row.
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_lv_item_model_sentence, null);
            viewHolder.tvMeaningSentence=view
                    .findViewById(R.id.textViewSentenceMeaning);
            viewHolder.tvEnglishSentence=view
                    .findViewById(R.id.textViewEnglishSentence);
            viewHolder.btnShare=view
                    .findViewById(R.id.imageViewShare);
            viewHolder.btnShare2=view
                    .findViewById(R.id.imageViewShare2);
            viewHolder.btnSpeak=view.findViewById(R.id.imageViewSay);
            viewHolder.linearLayoutMeaning=view.findViewById(R.id.linearLayoutMeaning);
            viewHolder.linearLayoutBack=view.findViewById(R.id.linearLayoutBack);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Matches only when the word follows a space and ignores case; the word's characters are
        // taken literally. The replacement writes searchWordEn as passed, so the matched word takes
        // its case, and the space moves inside the font tag.
        String eString=arrayObjectlist.get(position).getSentence().replaceAll("(?i)"+Pattern.quote(" "+searchWordEn), Matcher.quoteReplacement("<font color='#EE0000'> <b>"+searchWordEn+"</b></font>"));
        // Expects a non-null meaning; "NA" means no translation, so the meaning block is hidden
        // and btnShare2 takes over sharing.
        if(arrayObjectlist.get(position).getMeaning().equals("NA")){
            viewHolder.linearLayoutMeaning.setVisibility(LinearLayout.GONE);
            viewHolder.btnShare2.setVisibility(ImageView.VISIBLE);
        }else {
            // A literal, case-sensitive replace of every occurrence followed by a space: with
            // searchWordL2 "ab", "ab cd" becomes "<font color='#d500f9'> <b>ab</b> </font>cd",
            // while an "ab" at the very end of the meaning stays plain.
            String lString=arrayObjectlist.get(position).getMeaning().replace(searchWordL2+" ", "<font color='#d500f9'> <b>"+searchWordL2+"</b> </font>");
            viewHolder.linearLayoutMeaning.setVisibility(LinearLayout.VISIBLE);
            viewHolder.btnShare2.setVisibility(ImageView.GONE);
            viewHolder.tvMeaningSentence.setText(fromHtml(lString));
        }

        viewHolder.tvEnglishSentence.setText(fromHtml(eString));
        // Backgrounds alternate by position, so rows 0, 2 and 4 get colorrOne and rows 1, 3 and 5
        // get colorTwo; it is set on every bind because a recycled view keeps its old colour.
        if (position % 2 == 0) {
            viewHolder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            viewHolder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }
        // shareText is one field shared by all rows. It is rebuilt from this row's data right
        // before the intent is sent, so a later tap elsewhere can't leak in.
        viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no translation shares just the sentence; otherwise the sentence and
                // meaning go on two lines.
                if(arrayObjectlist.get(position).getMeaning().toString().equals("NA")){
                    shareText=arrayObjectlist.get(position).getSentence().toString();
                }else {
                    shareText=arrayObjectlist.get(position).getSentence().toString()+"\n"+arrayObjectlist.get(position).getMeaning().toString();

                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity context.
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT,
                                mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, shareText)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        // Same share logic as btnShare, attached to the button that is visible only on rows whose
        // meaning is "NA".
        viewHolder.btnShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(arrayObjectlist.get(position).getMeaning().toString().equals("NA")){
                    shareText=arrayObjectlist.get(position).getSentence().toString();
                }else {
                    shareText=arrayObjectlist.get(position).getSentence().toString()+"\n"+arrayObjectlist.get(position).getMeaning().toString();

                }
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT,
                                mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, shareText)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        // Speaks only the sentence, never the meaning; the listener is replaced on every bind, so
        // a recycled row speaks its current item.
        viewHolder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortListDialog(mContext,position);
            }
        });
        return view;
    }
    /**
     * Builds a three-button dialog on each tap: Yes stores the pair in the short list, Copy puts
     * it on the clipboard, and No dismisses. The item is looked up by position only when a button
     * is pressed, so it reflects arrayObjectlist at that moment.
     */
    protected void showShortListDialog(final Context context, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.string_sortlist_dialog));
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.string_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // insertShortList takes the meaning first and the sentence second; a
                        // return of -1 is shown as the pair already existing, and only a
                        // successful insert calls setMemory(4).
                        long id=dbManager.insertShortList(arrayObjectlist.get(position).getMeaning().toString(),
                                arrayObjectlist.get(position).getSentence().toString());
                        if (id != -1){
                            Toast.makeText(context,context.getString(R.string.string_successfully_added_favorite),Toast.LENGTH_SHORT).show();
                            sharPrefManager.setMemory(4);
                        }else {
                            Toast.makeText(context,context.getString(R.string.string_already_exists),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.setNeutralButton("Copy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The sentence and meaning are joined directly into one string, and that same text
                // is echoed in a long toast after the copy message.
                ClipData clip = ClipData.newPlainText("label", arrayObjectlist.get(position).getSentence()+
                        arrayObjectlist.get(position).getMeaning().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.string_dic_copy_clipboard)
                        +arrayObjectlist.get(position).getSentence()+
                        arrayObjectlist.get(position).getMeaning().toString(),Toast.LENGTH_LONG).show();
            }
        });

        builder.setNegativeButton(context.getString(R.string.string_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Static helper used for both text views: below API 24 it calls the one-argument
     * Html.fromHtml, and from API 24 the two-argument form with FROM_HTML_MODE_LEGACY, so the font
     * and b tags are parsed the legacy way on every version.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(html);
        } else {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView tvMeaningSentence,tvEnglishSentence;
        LinearLayout linearLayoutMeaning,linearLayoutBack;
        ImageView btnShare,btnShare2,btnSpeak;
    }
    /**
     * Written by the two share listeners just before they build their intent; no other member
     * reads it.
     */
    String shareText;
}
