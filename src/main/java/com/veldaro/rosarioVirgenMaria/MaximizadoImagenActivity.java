/*
 * Inflates its layout through view binding and shows the drawable from the "logoId" extra, falling
 * back to R.drawable.maria when the intent lacks that extra.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.Activity;
import android.os.Bundle;

import com.veldaro.rosarioVirgenMaria.databinding.MaximizadoImagenBinding;

/**
 * Shows enlarged the drawable whose id comes in the extra "logoId".
 */
public class MaximizadoImagenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MaximizadoImagenBinding binding = MaximizadoImagenBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.maximizadoImageView.setImageResource(getIntent().getIntExtra("logoId", R.drawable.maria));
	}
}
