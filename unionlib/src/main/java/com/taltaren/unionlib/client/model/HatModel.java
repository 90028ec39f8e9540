/*
 * Builds and draws a cosmetic hat that rides on a player's head. Each HatModel looks up its
 * Cosmetic by the selection's id, bakes that cosmetic's layer and keeps the root child named
 * "Head". attach copies the live player head pose onto that part, and renderToBuffer then draws it
 * together with every hat box parented to it, so attach must run before rendering for the hat to
 * follow the head. Layer definitions come either from a compact model string parsed by DSLParser
 * or from fixed hat parts. DSLCubeListBuilder writes boxes out in the same string format the
 * parser reads.
 */
package com.taltaren.unionlib.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.taltaren.unionlib.supporter.Cosmetic;
import com.taltaren.unionlib.supporter.CosmeticSelection;
import com.taltaren.unionlib.supporter.Cosmetics;
import com.taltaren.unionlib.util.VersionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HatModel<T extends HumanoidRenderState> extends EntityModel<T> {
    /**
     * Layer location with path "hat" and layer name "main", built through VersionHelper.toLoc.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(VersionHelper.toLoc("modid", "hat"), "main");
    private final CosmeticSelection hat;
    private final Cosmetic cosmetic;
    private final ModelPart headCopy;

    public HatModel(CosmeticSelection hat) {
        // The parent call must come first, so the cosmetic is fetched here to bake its layer and
        // fetched again below to keep it in a field.
        super(Cosmetics.get(hat.id()).bakeLayer(), RenderType::entityCutoutNoCull);
        this.hat = hat;
        cosmetic = Cosmetics.get(hat.id());
        // The baked layer must have a root child named "Head", which both layer builders here
        // create; all hat parts hang under it.
        headCopy = root().getChild("Head");
    }
    
    public CosmeticSelection getHat() {
    	return hat;
    }

    public Cosmetic getCosmetic() {
    	return cosmetic;
    }
    
    /**
     * Parses a model string of the form "pose><box><box..." and adds the boxes
     * as a child part of the given head part.
     */
    static class DSLParser {
    	
        /**
         * Pose is three comma-separated decimals, with spaces allowed around commas; each number
         * needs a leading digit, so "7." matches but ".5" does not.
         */
        private static final Pattern POSE = Pattern.compile("\\s*(-?\\d+\\.?\\d*),\\s*(-?\\d+\\.?\\d*),\\s*(-?\\d+\\.?\\d*)\\s*"); 
        /**
         * Box is nine fields u,v,x,y,z,w,h,d,deformation with no spaces between fields; only x, y
         * and z may be negative, and u and v must be whole numbers.
         */
        private static final Pattern BOX = Pattern.compile("\\s*(\\d+),(\\d+),(-?\\d+\\.?\\d*),(-?\\d+\\.?\\d*),(-?\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*),(\\d+\\.?\\d*)\\s*");
        
        /**
         * Example: "0,-7,0><0,0,-6,0,-6,12,1,12,0" gives a child offset to (0,-7,0) holding one
         * 12x1x12 box at (-6,0,-6), with texture offset (0,0) and no deformation. Any malformed
         * piece throws IllegalArgumentException, and an existing child with the same id is
         * replaced.
         */
        public static PartDefinition parse(String id, String dsl, PartDefinition head) {
        	// An empty id becomes "none" so the child still gets a name; a null id throws here.
        	if (id.isEmpty())
        		id = "none";
            // split drops trailing empty pieces, so "0,0,0><" yields a single piece and is
            // rejected as having no box.
            String[] parts = dsl.split("><");
            if (parts.length < 2) throw new IllegalArgumentException("Must have pose + at least one box");

            Matcher mPose = POSE.matcher(parts[0]);
            if (!mPose.matches()) throw new IllegalArgumentException("Invalid pose: " + parts[0]);
            float offsetX = Float.parseFloat(mPose.group(1));
            float offsetY = Float.parseFloat(mPose.group(2));
            float offsetZ = Float.parseFloat(mPose.group(3));

            CubeListBuilder builder = CubeListBuilder.create();

            // Boxes accumulate in string order on one builder, each preceded by its own texture
            // offset.
            for (int i = 1; i < parts.length; i++) {
                String boxStr = parts[i];
                Matcher mBox = BOX.matcher(boxStr);
                if (!mBox.matches()) throw new IllegalArgumentException("Invalid box: " + boxStr);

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
                	    .texOffs(u, v)
                	    .addBox(x, y, z, w, h, d, new CubeDeformation(def));

            }

            // The pose is an offset only, with no rotation, relative to the head part.
            return head.addOrReplaceChild(id, builder, PartPose.offset(offsetX, offsetY, offsetZ));
        }
    }
    
    /**
     * Builds a 64x64 layer from a model string; a malformed string throws before any layer is
     * returned.
     */
    public static LayerDefinition createBodyLayer(String id, String model) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The head part copies the player head: an 8x8x8 cube from (-4,-8,-4) plus a second copy
        // inflated by 0.5, both textured at (32,48).
        PartDefinition headCopy = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(32, 48)
        		.addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(32, 48)
        		.addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        DSLParser.parse(id, model, headCopy);

        return LayerDefinition.create(meshdefinition, 64, 64);
    }
    
    /**
     * Builds five fixed hats, hat1 to hat5, as separately named children of the same head part on
     * a 64x64 texture.
     */
    public static LayerDefinition createBodyLayer2(Cosmetic hat) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        PartDefinition headCopy = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(32, 48)
        		.addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(32, 48)
        		.addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        headCopy.addOrReplaceChild("hat1", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, 0.0F, -6.0F, 12.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).texOffs(0, 26).addBox(-4.5F, -3.0F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.0F, 0.0F));

        headCopy.addOrReplaceChild("hat2", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -7.0F, -6.0F, 12.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).texOffs(0, 14).addBox(-4.5F, -15.0F, -4.5F, 9.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        headCopy.addOrReplaceChild("hat3", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -9.0F, -3.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-3.0F, -9.0F, 2.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 2).addBox(2.0F, -9.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(0, 2).addBox(-3.0F, -9.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0F, 0.0F));

        headCopy.addOrReplaceChild("hat4", CubeListBuilder.create().texOffs(12, 7).addBox(4.0F, -5.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(8, 0).addBox(6.0F, -10.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 7).addBox(-8.0F, -5.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-8.0F, -10.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // hat5 is offset 1 unit down, draws its 9x2x9 band with a 0.1 deformation and ends with a
        // 1x2x1 box on top at (-0.5,-14,-0.5).
        headCopy.addOrReplaceChild("hat5", CubeListBuilder.create().texOffs(28, 0).addBox(-4.5F, -10.0F, -4.5F, 9.0F, 2.0F, 9.0F, new CubeDeformation(0.1F)).texOffs(42, 12).addBox(4.0F, -8.0F, -5.0F, 1.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(46, 24).addBox(-4.0F, -8.0F, 4.0F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(42, 12).addBox(-5.0F, -8.0F, -5.0F, 1.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(46, 24).addBox(-4.0F, -8.0F, -5.0F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-5.0F, -12.0F, -5.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 6).addBox(-2.0F, -11.0F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 6).addBox(1.0F, -11.0F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 6).addBox(4.0F, -11.0F, -2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 6).addBox(4.0F, -11.0F, 1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(4.0F, -12.0F, 4.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 6).addBox(1.0F, -11.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 6).addBox(-2.0F, -11.0F, 4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(-5.0F, -12.0F, 4.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 6).addBox(-5.0F, -11.0F, 1.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 6).addBox(-5.0F, -11.0F, -2.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 0).addBox(4.0F, -12.0F, -5.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(3.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(2.0F, -12.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(1.0F, -12.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(-2.0F, -12.0F, 1.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(-2.0F, -12.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(-3.0F, -12.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(-4.0F, -12.0F, -4.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(3.0F, -12.0F, -4.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(2.0F, -12.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(1.0F, -12.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(5, 11).addBox(-3.0F, -12.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(-4.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 11).addBox(-4.0F, -12.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 14).addBox(-1.0F, -12.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 18).addBox(-0.5F, -14.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.0F, 0.0F));	
        
		return LayerDefinition.create(meshdefinition, 64, 64);
    }


	/**
	 * No animation is taken from the render state; the head pose arrives through attach instead.
	 */
	@Override
	public void setupAnim(T renderState) {
	}

	/**
	 * Copies the player head's position and rotation onto the head part so that every hat child
	 * moves with it; without this call the hat keeps its last copied pose.
	 */
	public void attach(HumanoidModel<T> playerModel) {
		headCopy.copyFrom(playerModel.head);
	}
	
    /**
     * Returns the cosmetic's own render height offset unchanged.
     */
    public int centerHead() {
    	return cosmetic.renderHeightOffset();
    }

	/**
	 * The colour arguments are ignored; only the head part and its children are drawn, so any
	 * other root child would not render.
	 */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		headCopy.render(poseStack, vertexConsumer, packedLight, packedOverlay);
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
        private final CubeListBuilder delegate;
        /**
         * Holds one entry per texOffs call, "u,v", to which the following addBox appends its seven
         * values.
         */
        private final List<String> records = new ArrayList<>();

        private DSLCubeListBuilder() {
            this.delegate = CubeListBuilder.create();
        }

        public static DSLCubeListBuilder create() {
            return new DSLCubeListBuilder();
        }

        public DSLCubeListBuilder texOffs(int u, int v) {
            delegate.texOffs(u, v);
            records.add(u + "," + v);
            return this;
        }

        /**
         * Appends to the most recent texOffs entry, so texOffs must come first, because an empty
         * list makes index -1 throw. Only one addBox per texOffs yields the nine fields the parser
         * expects.
         */
        public DSLCubeListBuilder addBox(float x, float y, float z, float dx, float dy, float dz, CubeDeformation def) {
            int last = records.size() - 1;
            String prev = records.get(last);
            // Locale.ROOT keeps the decimal mark a dot so commas stay field separators; values
            // round to one decimal, so 0.25 becomes 0.3.
            String boxPart = String.format(Locale.ROOT, ",%.1f,%.1f,%.1f,%.1f,%.1f,%.1f,%.1f", x, y, z, dx, dy, dz, def.grow());
            records.set(last, prev + boxPart);
            delegate.addBox(x, y, z, dx, dy, dz, def);
            return this;
        }

        /**
         * Returns the underlying builder, which holds the same boxes as the records.
         */
        public CubeListBuilder build() {
            return delegate;
        }

        /**
         * Example: pivot (0,-7,0) and one record give
         * "0.0,-7.0,0.0><0,0,-6.0,0.0,-6.0,12.0,1.0,12.0,0.0". With no records the result ends in
         * "><", which DSLParser rejects.
         */
        public String toDslString(double ox, double oy, double oz) {
            String pose = String.format(Locale.ROOT, "%.1f,%.1f,%.1f", ox, oy, oz);
            String boxes = records.stream().collect(Collectors.joining("><"));
            return pose + "><" + boxes;
        }
    }
}
