/*
 * Edits the invoice details of an order. It prefills the head, content and type radio from an
 * InvoiceBean passed as the "invoice" intent extra. When the title bar's right-hand button is
 * tapped, it builds a fresh InvoiceBean from the fields, posts it on the default EventBus and
 * closes. Subscribers to InvoiceBean events receive the result; nothing goes back through
 * setResult.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.input_invoice_head)
    EditText etInvoiceHead;
    @BindView(R.id.input_invoice_content)
    EditText etInvoiceContent;

    @BindView(R.id.yhj_invoice_rg)
    RadioGroup rg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        getInvoice();
    }

    private void initTitle() {
        setTitle(getString(R.string.set_invoice_info));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Both text fields are trimmed. The type stays unset when no radio button is checked, because
     * the default case writes nothing. The event is posted before finish() runs.
     */
    private void commit() {
        String head = etInvoiceHead.getText().toString().trim();
        String content = etInvoiceContent.getText().toString().trim();
        InvoiceBean invoice = new InvoiceBean();
        invoice.setContent(content);
        invoice.setHead(head);
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.invoice_normal:
                invoice.setInvoiceType("普通");
                break;
            case R.id.invoice_value_added_tax:
                invoice.setInvoiceType("增值");
                break;
            default:
                break;
        }

        EventBus.getDefault().post(invoice);
        finish();
    }

    /**
     * A missing extra leaves every field as the layout sets it. A type that matches neither
     * literal leaves the radio group untouched, while head and content are still filled in.
     */
    public void getInvoice() {
        InvoiceBean invoice = (InvoiceBean) getIntent().getSerializableExtra("invoice");
        if (invoice != null) {
            if ("普通".equals(invoice.getInvoiceType())) {
                rg.check(R.id.invoice_normal);
            } else if ("增值".equals(invoice.getInvoiceType())) {
                rg.check(R.id.invoice_value_added_tax);
            }
            etInvoiceContent.setText(invoice.getContent());
            etInvoiceHead.setText(invoice.getHead());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch first goes to KeyboardUtil.hideKeyboard with both input fields, then
        // dispatches normally.
        KeyboardUtil.hideKeyboard(ev, etInvoiceContent, etInvoiceHead);
        return super.dispatchTouchEvent(ev);
    }
}
