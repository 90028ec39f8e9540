package com.taltaren.unionlib.client.model;

import com.taltaren.unionlib.supporter.Cosmetic;
import com.taltaren.unionlib.util.VersionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Renders one Cosmetic's baked model, with the hat geometry as a child of the "Head" part.
 */
public class HatModel<T extends class_1309> extends class_583<T> {
    public static final class_5601 LAYER_LOCATION = new class_5601(VersionHelper.toLoc("modid", "hat"), "main");
    private final Cosmetic hat;
    private final class_630 headCopy;

    public HatModel(Cosmetic hat_) {
        super(class_1921::method_23580);
        hat = hat_;
        // Relies on the baked layer having a child named "Head", which both createBodyLayer
        // methods create.
        var root = hat.bakeLayer();
        headCopy = root.method_32086("Head");
    }
    
    public Cosmetic getHat() {
    	return hat;
    }
    
    /**
     * Parses a model string of the form "pose><box><box..." and adds the boxes
     * as a child part of the given head part.
     */
    static class UnderscoreParser {
    	
        /**
         * Three signed numbers. Unlike BOX, this pattern allows spaces around each comma.
         */
        private static final Pattern POSE = Pattern.compile("\\s*(-?\\d+\\.?\\d*),\\s*(-?\\d+\\.?\\d*),\\s*(-?\\d+\\.?\\d*)\\s*"); 
        /**
         * Nine comma-separated fields with no spaces between them. u and v are non-negative
         * integers, x, y and z are signed, and w, h, d and the inflation are unsigned. ".5" fails
         * to match, while "5." matches.
         */
        private static final Pattern BOX = Pattern.compile("\\s*(\\d+),(\\d+),(-?\\d+\\.?\\d*),(-?\\d+\\.?\\d*),(-?\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*)\\s*");
        
        public static class_5610 parse(String id, String dsl, class_5610 head) {
        	// An empty id becomes "none", so the added child never has an empty name.
        	if (id.isEmpty())
        		id = "none";
            // Split on "><": part 0 is the pose and every later part is one box. A string with
            // only a pose is rejected.
            String[] parts = dsl.split("><");
            if (parts.length < 2) throw new IllegalArgumentException("Must have pose + at least one box");

            Matcher mPose = POSE.matcher(parts[0]);
            if (!mPose.matches()) throw new IllegalArgumentException("Invalid pose: " + parts[0]);
            float offsetX = Float.parseFloat(mPose.group(1));
            float offsetY = Float.parseFloat(mPose.group(2));
            float offsetZ = Float.parseFloat(mPose.group(3));

            class_5606 builder = class_5606.method_32108();

            for (int i = 1; i < parts.length; i++) {
                String boxStr = parts[i];
                Matcher mBox = BOX.matcher(boxStr);
                if (!mBox.matches()) throw new IllegalArgumentException("Invalid box: " + boxStr);

                // parseInt throws NumberFormatException when u or v is outside int range, even
                // though BOX matched.
                int u = Integer.parseInt(mBox.group(1));
                int v = Integer.parseInt(mBox.group(2));
                float x = Float.parseFloat(mBox.group(3));
                float y = Float.parseFloat(mBox.group(4));
                float z = Float.parseFloat(mBox.group(5));
                float w = Float.parseFloat(mBox.group(6));
                float h = Float.parseFloat(mBox.group(7));
                float d = Float.parseFloat(mBox.group(8));
                float def = Float.parseFloat(mBox.group(9));

                // Add UV coordinates then cube
                builder = builder
                	    .method_32101(u, v)
                	    .method_32098(x, y, z, w, h, d, new class_5605(def));

            }

            // The boxes are added under head, so the offsets are relative to the head's pivot. One
            // builder holds all the boxes, each using the UV set just before it.
            return head.method_32117(id, builder, class_5603.method_32090(offsetX, offsetY, offsetZ));
        }
    }
    
    public static class_5607 createBodyLayer(String id, String model) {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // Two 8x8x8 head boxes share UV 32,48, and the second is inflated by 0.5. The parsed hat
        // is attached under this part.
        class_5610 headCopy = partdefinition.method_32117("Head", class_5606.method_32108().method_32101(32, 48)
        		.method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)).method_32101(32, 48)
        		.method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.5F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        UnderscoreParser.parse(id, model, headCopy);

        // The UV offsets in the model string are laid out against this 64x64 texture.
        return class_5607.method_32110(meshdefinition, 64, 64);
    }
    
    public static class_5607 createBodyLayer2(Cosmetic hat) {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        class_5610 headCopy = partdefinition.method_32117("Head", class_5606.method_32108().method_32101(32, 48)
        		.method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)).method_32101(32, 48)
        		.method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.5F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Each hatN child has its own pivot. hat1's boxes sit at y -7 relative to the head.
        headCopy.method_32117("hat1", class_5606.method_32108().method_32101(0, 0).method_32098(-6.0F, 0.0F, -6.0F, 12.0F, 1.0F, 12.0F, new class_5605(0.0F)).method_32101(0, 26).method_32098(-4.5F, -3.0F, -4.5F, 9.0F, 3.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -7.0F, 0.0F));

        headCopy.method_32117("hat2", class_5606.method_32108().method_32101(0, 0).method_32098(-6.0F, -7.0F, -6.0F, 12.0F, 1.0F, 12.0F, new class_5605(0.0F)).method_32101(0, 14).method_32098(-4.5F, -15.0F, -4.5F, 9.0F, 8.0F, 9.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        headCopy.method_32117("hat3", class_5606.method_32108().method_32101(0, 0).method_32098(-3.0F, -9.0F, -3.0F, 6.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(-3.0F, -9.0F, 2.0F, 6.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 2).method_32098(2.0F, -9.0F, -2.0F, 1.0F, 1.0F, 4.0F, new class_5605(0.0F)).method_32101(0, 2).method_32098(-3.0F, -9.0F, -2.0F, 1.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -3.0F, 0.0F));

        headCopy.method_32117("hat4", class_5606.method_32108().method_32101(12, 7).method_32098(4.0F, -5.0F, -1.0F, 4.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(8, 0).method_32098(6.0F, -10.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)).method_32101(0, 7).method_32098(-8.0F, -5.0F, -1.0F, 4.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(-8.0F, -10.0F, -1.0F, 2.0F, 5.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        headCopy.method_32117("hat5", class_5606.method_32108().method_32101(28, 0).method_32098(-4.5F, -10.0F, -4.5F, 9.0F, 2.0F, 9.0F, new class_5605(0.1F)).method_32101(42, 12).method_32098(4.0F, -8.0F, -5.0F, 1.0F, 1.0F, 10.0F, new class_5605(0.0F)).method_32101(46, 24).method_32098(-4.0F, -8.0F, 4.0F, 8.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(42, 12).method_32098(-5.0F, -8.0F, -5.0F, 1.0F, 1.0F, 10.0F, new class_5605(0.0F)).method_32101(46, 24).method_32098(-4.0F, -8.0F, -5.0F, 8.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(-5.0F, -12.0F, -5.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 6).method_32098(-2.0F, -11.0F, -5.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 6).method_32098(1.0F, -11.0F, -5.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 6).method_32098(4.0F, -11.0F, -2.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 6).method_32098(4.0F, -11.0F, 1.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(4.0F, -12.0F, 4.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 6).method_32098(1.0F, -11.0F, 4.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 6).method_32098(-2.0F, -11.0F, 4.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(-5.0F, -12.0F, 4.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 6).method_32098(-5.0F, -11.0F, 1.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 6).method_32098(-5.0F, -11.0F, -2.0F, 1.0F, 3.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 0).method_32098(4.0F, -12.0F, -5.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(3.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(2.0F, -12.0F, 2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(1.0F, -12.0F, 1.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(-2.0F, -12.0F, 1.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(-2.0F, -12.0F, -2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(-3.0F, -12.0F, -3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(-4.0F, -12.0F, -4.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(3.0F, -12.0F, -4.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(2.0F, -12.0F, -3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(1.0F, -12.0F, -2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(5, 11).method_32098(-3.0F, -12.0F, 2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(-4.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 11).method_32098(-4.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32101(0, 14).method_32098(-1.0F, -12.0F, -1.0F, 2.0F, 1.0F, 2.0F, new class_5605(0.0F)).method_32101(0, 18).method_32098(-0.5F, -14.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 1.0F, 0.0F));	
        
		return class_5607.method_32110(meshdefinition, 64, 64);
    }


	/**
	 * Left empty because the hat has no animation of its own.
	 */
	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	public void attach(class_572<T> playerModel) {
		headCopy.method_17138(playerModel.field_3398);
	}
	
    public int centerHead() {
    	return hat.renderHeightOffset();
    }

	public void method_2828(class_4587 poseStack, class_4588 vertexConsumer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		// The color arguments are not passed on; only light and overlay reach headCopy.
		headCopy.method_22698(poseStack, vertexConsumer, packedLight, packedOverlay);
	}

    /**
     * Cube list builder that also records its boxes as a model string.
     * Usage:
     * DSLCubeListBuilder.create().texOffs(u,v).addBox(...)
     *   .texOffs(...).addBox(...) ...
     * Final:
     * builder.toDslString(pivotX,pivotY,pivotZ)
     */
    static class DSLCubeListBuilder {
        private final class_5606 delegate;
        /**
         * One entry per texOffs call, holding "u,v", with box fields appended by addBox.
         */
        private final List<String> records = new ArrayList<>();

        /**
         * Private, so instances come only from create().
         */
        private DSLCubeListBuilder() {
            this.delegate = class_5606.method_32108();
        }

        public static DSLCubeListBuilder create() {
            return new DSLCubeListBuilder();
        }

        public DSLCubeListBuilder texOffs(int u, int v) {
            delegate.method_32101(u, v);
            records.add(u + "," + v);
            return this;
        }

        public DSLCubeListBuilder addBox(float x, float y, float z, float dx, float dy, float dz, class_5605 def) {
            // Needs an earlier texOffs call. With no records, last is -1 and get throws
            // IndexOutOfBoundsException before the delegate receives the box. The box fields are
            // added to the latest texOffs record, so only one addBox per texOffs gives a record
            // that BOX accepts (u,v plus seven numbers).
            int last = records.size() - 1;
            String prev = records.get(last);
            // Each value is rounded to one decimal, so 0.25 is written as "0.3" and reparsing
            // gives a slightly different cube.
            String boxPart = String.format(",%.1f,%.1f,%.1f,%.1f,%.1f,%.1f,%.1f", x, y, z, dx, dy, dz, 0F);
            records.set(last, prev + boxPart);
            delegate.method_32098(x, y, z, dx, dy, dz, def);
            return this;
        }

        /**
         * Returns the live delegate, so texOffs or addBox calls made after build still change it.
         */
        public class_5606 build() {
            return delegate;
        }

        /**
         * Example: pose (0,-7,0) with texOffs(0,0).addBox(-6,0,-6,12,1,12) gives
         * "0.0,-7.0,0.0><0,0,-6.0,0.0,-6.0,12.0,1.0,12.0,0.0", the form parse reads.
         */
        public String toDslString(double ox, double oy, double oz) {
            String pose = String.format("%.1f,%.1f,%.1f", ox, oy, oz);
            String boxes = records.stream().collect(Collectors.joining("><"));
            return pose + "><" + boxes;
        }
    }
}
