/*
 * Dialog that lets the user pick a quantity for a Project and shows the service time and total
 * price. The constructor sets the layout, then initViews looks up the views and fills them from
 * the project, then the button listeners are bound; onClick handles all four clickable views. The
 * count exists only as the text of countView and is parsed back whenever it is needed. total is
 * recomputed from it on each change and passed to the listener on confirm.
 */
package com.hr.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.personaltailor.Project;
import com.jalmevex.huaibei.R;

/**
 * 个人定制选择数量
 *
 */
public class OrderFormDialog extends Dialog implements View.OnClickListener {

	private Project project;
	private OrderFormListener listener;

	/**
	 * Count times unit price. It is set in initViews, refreshed by updateTotal after every count
	 * change, and is the value given to onConfirm.
	 */
	private Double total;

	public Button getOpenLocationButton() {
		return openLocationButton;
	}

	public void setOpenLocationButton(Button openLocationButton) {
		this.openLocationButton = openLocationButton;
	}

	private Button openLocationButton;

	private Button cancelButton;

	private ImageView decreaseIcon;

	private ImageView increaseIcon;

	private TextView countView;

	private TextView unitPriceView;

	private TextView timeView;

	private TextView totalView;

	public OrderFormDialog(Context context, Project project) {
		super(context, R.style.dialog);
		this.project = project;

		// The layout must be set before initViews, because findViewById looks views up in it.
		setContentView(R.layout.orderformdialog);
		
		initViews();
		bindListeners();
		
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	public OrderFormListener getListener() {
		return listener;
	}

	public void setListener(OrderFormListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void initViews() {
		
		openLocationButton = (Button) findViewById(R.id.btn_openlocation);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		decreaseIcon = (ImageView) findViewById(R.id.iv_project_jian);
		increaseIcon = (ImageView) findViewById(R.id.iv_project_jia);
		countView = (TextView) findViewById(R.id.tv_project_value);
		unitPriceView = (TextView) findViewById(R.id.tv_danjia);
		timeView = (TextView) findViewById(R.id.tv_time);
		totalView = (TextView) findViewById(R.id.tv_heji);

		decreaseIcon.setOnClickListener(this);
		increaseIcon.setOnClickListener(this);

		// A minimum of 0 is raised to 1 on the shared Project itself, so the starting count and
		// the lower clamp are never 0.
		if (project.getServiceMinimumNum() == 0) {
			project.setServiceMinimumNum(1);
		}
		countView.setText(project.getServiceMinimumNum() + "");
		unitPriceView.setText(AppUtils.formatPrice(project.getPrice()) + "元");
		// Time is set once from the minimum count times the per-unit service time, e.g. 2 × 30
		// gives "60分钟".
		timeView.setText((project.getServiceMinimumNum() * project.getServiceTime()) + "分钟");
		total = project.getServiceMinimumNum() * project.getPrice();
		totalView.setText("" + AppUtils.formatPrice(total));
	}

	public void bindListeners() {
	
		openLocationButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
	
		case R.id.btn_openlocation:
			// With no listener the dialog still closes, just without reporting the count.
			if (listener != null) {
				int number_formOrder = Integer.parseInt(countView.getText()
						.toString());
				listener.onConfirm(number_formOrder, total);
			}
			cancel();
			break;

		case R.id.btn_cancel:
			if (listener != null) {
				listener.onCancel();
			}
			cancel();
			break;

		case R.id.iv_project_jian:

			int jiannumber = Integer.parseInt(countView.getText().toString()); // 数量减一

			// Decrease clamps at the project minimum: with a minimum of 2, a count of 3 becomes 2
			// and a count of 2 stays 2.
			countView
					.setText(((jiannumber > project.getServiceMinimumNum()) ? (--jiannumber)
							: project.getServiceMinimumNum()) + "");
			updateTotal();

			break;

		case R.id.iv_project_jia:

			int addnumber = Integer.parseInt(countView.getText().toString());

			// Increase is capped at 99: 98 becomes 99 and 99 stays 99.
			countView
					.setText(((addnumber < 99) ? (++addnumber) : 99) + "");
			updateTotal();

			break;

		default:
			break;
		}
	}

	public void updateTotal() {
		// Re-reads the count from the view, so 3 at a price of 25.5 gives 76.5. The total is shown
		// formatted, without the 元 suffix used for the unit price.
		total = Integer.parseInt(countView.getText().toString()) * project.getPrice();
		totalView.setText(AppUtils.formatPrice(total) + "");
	}

	/**
	 * 对话框监听器
	 * 
	 */
	public interface OrderFormListener {
		/**
		 * 数量，合计
		 * 
		 * @param count
		 * @param price
		 */
		public void onConfirm(int count, double price);

		/**
		 * 取消
		 */
		public void onCancel();
	}
}
